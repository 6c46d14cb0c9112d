// Stand-in for Minecraft's resource manager, over the class path.
package net.minecraft.server.packs.resources;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    public Optional<?> m_213713_(ResourceLocation location) {
        return Optional.ofNullable(ClassLoader.getSystemResource(
                "assets/" + location.namespace() + "/" + location.path()));
    }
}
