// Stand-in for the game and its mod loader's Mixin service.
package net.minecraft.client.main;

import java.io.*;
import java.lang.instrument.*;
import java.security.*;
import java.util.*;

import net.bytebuddy.agent.ByteBuddyAgent;

import net.minecraft.nbt.CompoundTag;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

import tallestegg.guardvillagers.GuardEntityType;
import tallestegg.guardvillagers.entities.Guard;

import yesman.epicfight.client.events.engine.RenderEngine;
import yesman.epicfight.client.renderer.patched.layer.PatchedLayer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class Main extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
    /** Created after launch, so that Mixin weaves it. */
    public static RenderEngine engine;
    private static IMixinTransformer transformer;
    private static final Map<IPropertyKey, Object> properties = new HashMap<>();

    private record Key(String name) implements IPropertyKey { }

    public static void launch() throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Mixins.addConfiguration("dazzle_guard_render.mixins.json");
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        // Weaves classes through a Java agent, whereas Forge runs Mixin inside its own
        // transforming class loader.
        ByteBuddyAgent.install().addTransformer(new Main());
        engine = new RenderEngine();
    }

    /** Draws one frame of the guards; returns the texture paths drawn. */
    public static List<String> draw(Guard... guards) {
        var renderer = engine.getEntityRenderer(GuardEntityType.GUARD.get());
        renderer.mesh.drawn.clear();
        for (PatchedLayer layer : renderer.layers) {
            for (Guard guard : guards) {
                layer.render(new LivingEntityPatch<>(), guard);
            }
        }
        return renderer.mesh.drawn.stream().map(renderType -> renderType.texture().path()).toList();
    }

    /**
     * Unlike the game's entry point, which starts the client, this only registers a guard
     * renderer, prints the textures drawn for the variants in args, then reloads and disconnects.
     */
    public static void main(String[] args) throws Exception {
        launch();
        engine.registerCustomEntityRenderer(GuardEntityType.GUARD.get(), "epicfight:biped", new CompoundTag());
        Guard[] guards = Arrays.stream(args).map(variant -> new Guard(variant, false)).toArray(Guard[]::new);
        System.out.println(Arrays.toString(args) + " draw " + draw(guards));
        engine.resetRenderers();
        System.out.println("after reload: " + draw(guards));
        engine.clear();
        engine.resetRenderers();
        System.out.println("after disconnect, guard renderer: " + engine.getEntityRenderer(GuardEntityType.GUARD.get()));
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        return name == null ? null : transformer.transformClassBytes(name, name.replace('/', '.'), bytes);
    }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) {
            transformer = factory.createTransformer();
        }
    }

    public String getName() { return "Main"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    /**
     * Ignores runTransformers and always reads the untransformed class file, where the loader's
     * Mixin service returns transformed bytes when asked.
     */
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, true, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, readerFlags);
        }
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
