/*
 * Hooks the Epic Fight render engine so the guard keeps its clothing layer. When a custom guard
 * renderer is registered, the id and data are remembered, and the variant layer is installed on
 * the resulting renderer. After the renderers are reset, the remembered registration is replayed.
 * Because that replay passes through the same hooks, the layer is added again to the new renderer.
 * clear drops the remembered values, so later resets do not restore the guard.
 */
package ru.obnetec.guardrender.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.obnetec.guardrender.GuardVariantPatch;

import tallestegg.guardvillagers.GuardEntityType;

import yesman.epicfight.client.events.engine.RenderEngine;

@Mixin(value = RenderEngine.class, remap = false)
public abstract class GuardRendererRegistrationMixin {
    /**
     * Renderer id from the latest guard registration; null or blank means there is nothing to
     * replay.
     */
    @Unique
    private String dazzle$guardRenderer;

    /**
     * Tag taken from the registration data, or null when none was passed.
     */
    @Unique
    private CompoundTag dazzle$guardData;

    @Inject(method = "registerCustomEntityRenderer", at = @At("HEAD"), remap = false)
    private void dazzle$rememberGuardRenderer(EntityType<?> entityType, String id, CompoundTag data, CallbackInfo ci) {
        // Compares by identity against the registered guard type; other entity types leave the
        // stored values untouched.
        if (entityType == GuardEntityType.GUARD.get()) {
            this.dazzle$guardRenderer = id;
            this.dazzle$guardData = data == null ? null : data.m_6426_();
        }
    }

    @Inject(method = "registerCustomEntityRenderer", at = @At("RETURN"), remap = false)
    private void dazzle$patchGuardClothes(EntityType<?> entityType, String id, CompoundTag data, CallbackInfo ci) {
        if (entityType == GuardEntityType.GUARD.get()) {
            // Runs after registration, so the engine already holds the new renderer that install
            // checks and patches.
            GuardVariantPatch.install(((RenderEngine)(Object)this).getEntityRenderer(entityType));
        }
    }

    @Inject(method = "resetRenderers", at = @At("RETURN"), remap = false)
    private void dazzle$restoreGuardAfterResourceReload(CallbackInfo ci) {
        // The replayed call re-enters both registration hooks, which store the values again and
        // install the layer on the fresh renderer.
        if (this.dazzle$guardRenderer != null && !this.dazzle$guardRenderer.isBlank()) {
            ((RenderEngine)(Object)this).registerCustomEntityRenderer(
                    GuardEntityType.GUARD.get(),
                    this.dazzle$guardRenderer,
                    this.dazzle$guardData == null ? null : this.dazzle$guardData.m_6426_()
            );
        }
    }

    @Inject(method = "clear", at = @At("HEAD"), remap = false)
    private void dazzle$forgetGuardOnDisconnect(CallbackInfo ci) {
        // Clearing here stops the next reset from re-registering a guard renderer from an earlier
        // session.
        this.dazzle$guardRenderer = null;
        this.dazzle$guardData = null;
    }
}
