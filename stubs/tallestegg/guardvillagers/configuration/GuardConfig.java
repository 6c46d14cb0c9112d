// Stand-in for Guard Villagers' client settings.
package tallestegg.guardvillagers.configuration;

import java.util.concurrent.atomic.AtomicBoolean;

public class GuardConfig {
    public static final GuardConfig CLIENT = new GuardConfig();
    public final AtomicBoolean GuardSteve = new AtomicBoolean();
}
