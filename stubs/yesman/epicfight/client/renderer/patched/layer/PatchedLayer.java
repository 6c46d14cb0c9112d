// Stand-in for Epic Fight's patched render layer.
package yesman.epicfight.client.renderer.patched.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;

import yesman.epicfight.api.utils.math.OpenMatrix4f;

public abstract class PatchedLayer<E, T, M, L> {
    public void render(T entityPatch, E entity) {
        // Passes no vanilla layer, buffer or poses, where Epic Fight supplies real ones.
        renderLayer(entityPatch, entity, null, new PoseStack(), null, 0, new OpenMatrix4f[0], 0, 0, 0, 0);
    }

    protected abstract void renderLayer(T entityPatch, E entity, L layer, PoseStack poseStack,
            MultiBufferSource bufferSource, int packedLight, OpenMatrix4f[] poses, float partialTicks,
            float limbSwing, float limbSwingAmount, float ageInTicks);
}
