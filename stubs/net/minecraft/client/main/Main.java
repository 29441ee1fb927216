// Stand-in for Minecraft's client main class: a short stand-in game. It loads the mod's entrypoints
// as Fabric Loader does, creates a player in an 854×480 window at GUI scale 2, and plays the commands
// read from standard input, one to a line (see README).
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.lwjgl.glfw.GLFW;

import com.lantaria.RadialSelectionLogic;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1041;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public class Main {

    private static final class_310 client = class_310.method_1551();
    private static final class_9779 tickCounter = new class_9779() { };
    private static PrintStream out = System.out;

    public static void main(String[] args) throws IOException {
        out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Commands come from standard input until it ends, whereas Minecraft's Main parses launch
        // arguments and runs the game's own loop.
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) command(line);
        }
    }

    /** Loads the mod's entrypoints, then joins the world with an empty inventory. */
    public static void start() {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        client.field_1724 = new class_746();
    }

    public static void command(String line) {
        String[] a = line.trim().split("\\s+");
        class_1041 window = client.method_22683();
        double scale = window.method_4495();
        try {
            switch (a[0]) {
                case "give" -> client.field_1724.method_31548().setStack(slot(a[1]),
                        new class_1799(a[2], a.length > 3 ? Integer.parseInt(a[3]) : 1));
                case "select" -> client.field_1724.method_31548().field_7545 = slot(a[1]);
                case "key" -> key(GLFW.class.getField("GLFW_KEY_" + a[1].toUpperCase(Locale.ROOT)).getInt(null),
                        switch (a[2]) { case "down" -> true; case "up" -> false; default -> throw new IllegalArgumentException(); });
                case "mouse", "click" -> {
                    double x = Double.parseDouble(a[1]), y = Double.parseDouble(a[2]);
                    client.field_1729.moveTo(x * scale, y * scale);
                    if (a[0].equals("click") && client.field_1755 != null) client.field_1755.mouseClicked(x, y);
                }
                case "guiscale" -> {
                    window.setScaleFactor(Integer.parseInt(a[1]));
                    if (client.field_1755 != null) client.field_1755.init(client, window.method_4486(), window.method_4502());
                }
                case "tick" -> {
                    for (int n = a.length > 1 ? Integer.parseInt(a[1]) : 1; n > 0; n--)
                        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                }
                case "frame" -> {
                    BufferedImage image = frame();
                    if (a.length > 1) ImageIO.write(image, "png", new File(a[1]));
                }
                case "state" -> out.printf(Locale.ROOT, "wheel=%s selected=%d progress=%.2f hotbar=%d cursor=%s screen=%s sounds=%d%n",
                        RadialSelectionLogic.isOpen ? "open" : "closed", RadialSelectionLogic.selectedSlot + 1,
                        RadialSelectionLogic.openProgress, client.field_1724.method_31548().method_67532() + 1,
                        client.field_1729.isCursorLocked() ? "locked" : "free",
                        client.field_1755 == null ? "none" : client.field_1755.getTitle().getString(),
                        client.method_1483().played().size());
                default -> throw new IllegalArgumentException();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (IllegalArgumentException | IndexOutOfBoundsException | ReflectiveOperationException e) {
            out.println("unknown command: " + line);
        }
    }

    /** A key press goes to the open screen, if any, else to the key bindings; a release always reaches them. */
    public static void key(int code, boolean down) {
        if (down && client.field_1755 != null) client.field_1755.keyPressed(code);
        else class_304.onKey(code, down);
    }

    /** One frame of the whole window: the HUD callbacks, then the open screen. */
    public static BufferedImage frame() {
        class_1041 window = client.method_22683();
        BufferedImage image = new BufferedImage(window.getWidth(), window.getHeight(), BufferedImage.TYPE_INT_RGB);
        class_332 ctx = new class_332(image, window.method_4495());
        // Only the HUD callbacks draw here; Minecraft's frame also renders the world and the
        // vanilla HUD, hotbar included.
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, tickCounter);
        class_437 screen = client.field_1755;
        if (screen != null) screen.method_25394(ctx, (int) (client.field_1729.method_1603() / window.method_4495()),
                (int) (client.field_1729.method_1604() / window.method_4495()), 0f);
        return image;
    }

    private static int slot(String s) {
        int slot = Integer.parseInt(s);
        if (slot < 1 || slot > 9) throw new IllegalArgumentException();
        return slot - 1;
    }
}
