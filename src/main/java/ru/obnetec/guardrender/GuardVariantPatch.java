/*
 * Draws a guard's variant clothing texture on the Epic Fight skinned mesh, so the clothes follow
 * the joint poses. install attaches a new instance to a patched renderer and keeps that renderer,
 * so renderLayer can later fetch the mesh for each entity patch. On each render call, renderLayer
 * builds a texture path from the Steve-skin config and the guard's variant. It falls back to the
 * plains texture when that file is absent, then draws the mesh with the supplied pose matrices.
 */
package ru.obnetec.guardrender;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

import tallestegg.guardvillagers.client.renderer.GuardRenderer;
import tallestegg.guardvillagers.configuration.GuardConfig;
import tallestegg.guardvillagers.entities.Guard;

import yesman.epicfight.api.client.model.SkinnedMesh;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.renderer.patched.entity.PatchedLivingEntityRenderer;
import yesman.epicfight.client.renderer.patched.layer.PatchedLayer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * The type parameters tie this layer to guards, their Epic Fight patch and a humanoid model; the
 * GuardVariantLayer class serves as the key at registration.
 */
public final class GuardVariantPatch extends PatchedLayer<
        Guard,
        LivingEntityPatch<Guard>,
        HumanoidModel<Guard>,
        GuardRenderer.GuardVariantLayer> {
    /**
     * The patched renderer this layer was added to; renderLayer asks it for the mesh of the
     * current entity patch.
     */
    private final PatchedLivingEntityRenderer renderer;
    /**
     * Static, so it is shared by every instance and the render message prints once per run rather
     * than once per guard.
     */
    private static boolean logged;

    public GuardVariantPatch(PatchedLivingEntityRenderer renderer) {
        this.renderer = renderer;
    }

    public static void install(Object target) {
        // Any other renderer type is ignored, so a caller may pass whatever the engine returns,
        // null included.
        if (!(target instanceof PatchedLivingEntityRenderer patchedRenderer)) {
            return;
        }

        patchedRenderer.addPatchedLayerAlways(
                GuardRenderer.GuardVariantLayer.class,
                new GuardVariantPatch(patchedRenderer)
        );
        System.out.println("[DazzleGuardRender] Registered skinned guard variant layer: "
                + patchedRenderer.getClass().getSimpleName());
    }

    @Override
    protected void renderLayer(
            LivingEntityPatch<Guard> entityPatch,
            Guard guard,
            GuardRenderer.GuardVariantLayer ignoredLayer,
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            OpenMatrix4f[] poses,
            float partialTicks,
            float limbSwing,
            float limbSwingAmount,
            float ageInTicks
    ) {
        // Returns early without drawing anything when this check on the guard holds.
        if (guard.m_20145_()) {
            return;
        }

        // With the Steve option on and variant "desert", the path ends in guard_steve_desert.png;
        // with it off, it ends in guard_desert.png.
        String skinSuffix = GuardConfig.CLIENT.GuardSteve.get() ? "_steve" : "";
        String variant = guard.getGuardVariant();
        ResourceLocation texture = new ResourceLocation(
                "guardvillagers",
                "textures/entity/guard/guard_variants/guard" + skinSuffix + "_" + variant + ".png"
        );

        ResourceManager resourceManager = Minecraft.m_91087_().m_91098_();
        // When no resource is found for the variant texture, the plains texture with the same skin
        // suffix is used instead.
        if (resourceManager.m_213713_(texture).isEmpty()) {
            texture = new ResourceLocation(
                    "guardvillagers",
                    "textures/entity/guard/guard_variants/guard" + skinSuffix + "_plains.png"
            );
        }
        // If the plains texture is missing too, nothing is drawn for this guard.
        if (resourceManager.m_213713_(texture).isEmpty()) {
            return;
        }

        // The cast requires the provider to yield a SkinnedMesh; any other mesh type throws
        // ClassCastException here.
        SkinnedMesh mesh = (SkinnedMesh) this.renderer.getMeshProvider(entityPatch).get();

        mesh.initialize();
        // Colour factors of 1.0 leave the texture untinted, and the poses array supplies the joint
        // matrices that skin the clothing to the animation.
        mesh.draw(
                poseStack,
                bufferSource,
                RenderType.m_110458_(texture),
                packedLight,
                1.0F,
                1.0F,
                1.0F,
                1.0F,
                OverlayTexture.f_118083_,
                entityPatch.getArmature(),
                poses
        );

        if (!logged) {
            logged = true;
            System.out.println("[DazzleGuardRender] Rendering guard clothes with Epic Fight joint matrices");
        }
    }
}
