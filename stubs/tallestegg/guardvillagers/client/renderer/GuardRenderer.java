// Stand-in for Guard Villagers' guard renderer.
package tallestegg.guardvillagers.client.renderer;

public class GuardRenderer {
    public static class GuardVariantLayer {
    }
}
