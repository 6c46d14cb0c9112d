/*
 * Checks which guard texture paths the guard layer draws on an Epic Fight renderer, as the stub
 * mesh collects them in draw order; each test registers the renderer afresh first.
 */
package ru.obnetec.guardrender;

import static org.junit.Assert.*;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;

import org.junit.*;

import tallestegg.guardvillagers.GuardEntityType;
import tallestegg.guardvillagers.configuration.GuardConfig;
import tallestegg.guardvillagers.entities.Guard;

public class GuardRenderCompatTest {
    private static final String GUARD = "textures/entity/guard/guard_variants/guard";

    @BeforeClass
    public static void launch() throws Exception {
        Main.launch();
    }

    @Before
    public void register() {
        // The reload test leaves no guard renderer behind, and Main.draw fails on a null one.
        Main.engine.registerCustomEntityRenderer(GuardEntityType.GUARD.get(), "epicfight:biped", new CompoundTag());
    }

    @Test
    public void drawsVariantFallsBackToPlainsSkipsInvisible() {
        // Jungle falls back to plains and the guard with m_20145_ set draws nothing: three guards,
        // two paths.
        assertEquals(List.of(GUARD + "_desert.png", GUARD + "_plains.png"),
                Main.draw(new Guard("desert", false), new Guard("jungle", false), new Guard("desert", true)));
    }

    @Test
    public void steveDrawsSteveVariantSkipsMissingPlains() {
        GuardConfig.CLIENT.GuardSteve.set(true);
        List<String> drawn = Main.draw(new Guard("desert", false), new Guard("jungle", false));
        // Reset before asserting so a failed check cannot leave it on for later tests.
        GuardConfig.CLIENT.GuardSteve.set(false);
        assertEquals(List.of(GUARD + "_steve_desert.png"), drawn);
    }

    @Test
    public void reloadRestoresLayerUntilDisconnect() {
        // The stub reset empties the renderer map, so this draw expects the guard renderer
        // restored on reload, but not after clear.
        Main.engine.resetRenderers();
        assertEquals(List.of(GUARD + "_desert.png"), Main.draw(new Guard("desert", false)));
        Main.engine.clear();
        Main.engine.resetRenderers();
        assertNull(Main.engine.getEntityRenderer(GuardEntityType.GUARD.get()));
    }
}
