// Stand-in for Guard Villagers' entity types.
package tallestegg.guardvillagers;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.world.entity.EntityType;

public class GuardEntityType {
    public static final AtomicReference<EntityType<?>> GUARD = new AtomicReference<>(new EntityType<>());
}
