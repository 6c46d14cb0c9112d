// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    public static Minecraft m_91087_() {
        return new Minecraft();
    }

    public ResourceManager m_91098_() {
        return new ResourceManager();
    }
}
