// Stand-in for Epic Fight's patched living entity renderer.
package yesman.epicfight.client.renderer.patched.entity;

import java.util.*;
import java.util.function.Supplier;

import yesman.epicfight.api.client.model.SkinnedMesh;
import yesman.epicfight.client.renderer.patched.layer.PatchedLayer;

public class PatchedLivingEntityRenderer {
    public final List<PatchedLayer<?, ?, ?, ?>> layers = new ArrayList<>();
    public final SkinnedMesh mesh = new SkinnedMesh();

    public void addPatchedLayerAlways(Class<?> originalLayerClass, PatchedLayer<?, ?, ?, ?> layer) {
        // Ignores the original layer class, which Epic Fight uses to key the layer.
        layers.add(layer);
    }

    public Supplier<SkinnedMesh> getMeshProvider(Object entityPatch) {
        return () -> mesh;
    }
}
