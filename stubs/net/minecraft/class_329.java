// Stand-in for Minecraft's InGameHud (class_329): the target of InGameHudMixin, which nothing weaves here.
package net.minecraft;

public class class_329 {
}
