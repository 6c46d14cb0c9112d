/*
 * Declares the Forge mod under its id; the class holds no state or logic.
 */
package ru.obnetec.guardrender;

import net.minecraftforge.fml.common.Mod;

@Mod("dazzle_guard_render")
public final class GuardRenderCompat {
}
