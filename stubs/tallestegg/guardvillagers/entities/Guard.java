// Stand-in for Guard Villagers' guard.
package tallestegg.guardvillagers.entities;

public record Guard(String getGuardVariant, boolean m_20145_) {
}
