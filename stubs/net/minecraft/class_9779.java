// Stand-in for Minecraft's RenderTickCounter (class_9779): a holder.
package net.minecraft;

public interface class_9779 {
}
