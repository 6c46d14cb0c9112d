// Stand-in for Epic Fight's render engine.
package yesman.epicfight.client.events.engine;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;

import yesman.epicfight.client.renderer.patched.entity.PatchedLivingEntityRenderer;

public class RenderEngine {
    private final Map<EntityType<?>, PatchedLivingEntityRenderer> renderers = new HashMap<>();

    public void registerCustomEntityRenderer(EntityType<?> entityType, String renderer, CompoundTag data) {
        // Ignores the renderer name and data, unlike Epic Fight, which builds the renderer the
        // name selects.
        renderers.put(entityType, new PatchedLivingEntityRenderer());
    }

    public PatchedLivingEntityRenderer getEntityRenderer(EntityType<?> entityType) {
        return renderers.get(entityType);
    }

    public void resetRenderers() {
        renderers.clear();
    }

    public void clear() {
        renderers.clear();
    }
}
