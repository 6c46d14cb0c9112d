// Stand-in for Epic Fight's skinned mesh: keeps each render type it draws.
package yesman.epicfight.api.client.model;

import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

import yesman.epicfight.api.utils.math.OpenMatrix4f;

public class SkinnedMesh {
    public final List<RenderType> drawn = new ArrayList<>();

    public void initialize() {
    }

    public void draw(PoseStack poseStack, MultiBufferSource bufferSource, RenderType renderType, int packedLight,
            float red, float green, float blue, float alpha, int overlay, Object armature, OpenMatrix4f[] poses) {
        // Only records the render type, where Epic Fight's mesh writes posed vertices into the
        // buffer.
        drawn.add(renderType);
    }
}
