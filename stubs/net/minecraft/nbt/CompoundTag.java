// Stand-in for Minecraft's NBT compound tag.
package net.minecraft.nbt;

public class CompoundTag {
    public CompoundTag m_6426_() {
        return new CompoundTag();
    }
}
