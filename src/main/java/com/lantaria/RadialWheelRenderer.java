/*
 * Draws the radial hotbar on the HUD every frame and fades all of it by
 * RadialSelectionLogic.openProgress. While the wheel is open, render also reads the mouse,
 * converts it to scaled screen coordinates and passes it to RadialSelectionLogic.updateFromMouse,
 * playing a sound when the slot changes; the mouse therefore picks the slot once per frame, while
 * the client's tick handler writes the chosen slot into the inventory when the wheel closes. Each
 * radius is a base constant multiplied by RadialConfig.getWheelScale. One of two themes then draws
 * the slots, item icons, slot numbers and a centre label. Ring sectors and discs are both made
 * from many thin rectangle fills, each one rotated about the wheel centre.
 */
package com.lantaria;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_7833;

/**
 * Renders the radial hotbar using filled arc-strip sectors composed of
 * many tiny rotated quads.
 *
 * ── Technique ────────────────────────────────────────────────────────────────
 * For each slot we subdivide the arc range into ARC_STEPS wedge quads.
 * Each wedge is one quad spanning from the inner radius to the outer radius
 * at the mid-angle of that wedge.  With ~30 steps per 40° slot the result
 * looks like a solid filled ring sector.
 *
 * Each wedge quad is drawn with fill() after translating the matrix stack
 * to the wheel centre and rotating it to the wedge's mid-angle.
 *
 * ── Entry-point ──────────────────────────────────────────────────────────────
 * render(DrawContext) called every frame from HudRenderCallback.
 * Returns immediately once openProgress has dropped below 0.01
 * (animation fully finished).
 */
@Environment(EnvType.CLIENT)
public class RadialWheelRenderer {

    /**
     * Single shared instance that the HUD render callback calls each frame.
     */
    public static final RadialWheelRenderer INSTANCE = new RadialWheelRenderer();

    // ── Geometry ─────────────────────────────────────────────────────────────
    private static final float BASE_RING_RADIUS       = 72f;
    /**
     * Base radii are in scaled pixels at scale 1.0; in synced mode with GUI scale 3 the scale is
     * 1.35, so the outer radius becomes 96 × 1.35 = 129.6.
     */
    private static final float BASE_INNER_RADIUS      = 42f;
    private static final float BASE_OUTER_RADIUS      = 96f;
    /**
     * A selected sector reaches 108 instead of 96, so it sticks out past its neighbours.
     */
    private static final float BASE_OUTER_SEL         = 108f;
    private static final float BASE_CENTER_RADIUS     = 36f;
    private static final float BASE_CIRCLE_RADIUS     = 20f;
    /**
     * A selected circle grows from 20 to 25.
     */
    private static final float BASE_CIRCLE_RADIUS_SEL = 25f;

    /**
     * Half of this is taken from each side of every slot; with 9 slots of 40° each, every sector
     * is drawn across 37°, and neighbouring sectors are 3° apart.
     */
    private static final float GAP        = (float) Math.toRadians(3.0);
    /** Number of wedge quads used to fill each slot arc. */
    private static final int   ARC_STEPS  = 30;

    // ── Colours ──────────────────────────────────────────────────────────────
    private static final int COL_NORMAL   = 0xCCE8E7D5;  // light grey
    /**
     * All colours are ARGB, and applyAlpha scales their alpha byte by openProgress.
     */
    private static final int COL_SELECTED = 0xEEFFDE86;  // gold tint
    private static final int COL_GLOW     = 0x44FFDE86;  // selection aura
    private static final int COL_CENTER   = 0xEE2D2416;
    private static final int COL_OVERLAY  = 0xA0000000;  // background dim

    // ── Main render ──────────────────────────────────────────────────────────
    public void render(class_332 ctx) {
        // Stops drawing once the fade-out is nearly done, so an empty overlay never lingers on
        // screen.
        float progress = RadialSelectionLogic.openProgress;
        if (progress < 0.01f) return;

        class_310 client = class_310.method_1551();
        // Draws nothing without a player or while any screen is open, which matches the tick
        // handler closing the wheel when a screen appears.
        if (client.field_1724 == null || client.field_1755 != null) return;

        // Scaled GUI dimensions; the wheel is centred on the screen midpoint.
        int   screenW = client.method_22683().method_4486();
        int   screenH = client.method_22683().method_4502();
        float cx = screenW  / 2f;
        float cy = screenH / 2f;

        // The mouse is sampled only while the wheel is open, so the closing fade cannot change the
        // slot the tick handler already applied.
        if (RadialSelectionLogic.isOpen) {
            double sf   = client.method_22683().method_4495();
            // Raw cursor positions are divided by the scale factor to match cx/cy; at scale factor
            // 2, a raw position of (900, 500) becomes (450, 250).
            double mxRaw = client.field_1729.method_1603() / sf;
            double myRaw = client.field_1729.method_1604() / sf;
            boolean changed = RadialSelectionLogic.updateFromMouse(mxRaw, myRaw, cx, cy);
            if (changed) playSelectSound(client);
        }

        // For example, Large mode gives a scale of 1.45, so the inner radius becomes 42 × 1.45 =
        // 60.9.
        float scale = RadialConfig.getWheelScale(client.method_22683().method_4495());
        float ringRadius     = BASE_RING_RADIUS       * scale;
        float innerRadius    = BASE_INNER_RADIUS      * scale;
        float outerRadius    = BASE_OUTER_RADIUS      * scale;
        float outerSel       = BASE_OUTER_SEL         * scale;
        float centerR        = BASE_CENTER_RADIUS     * scale;
        float circleR        = BASE_CIRCLE_RADIUS     * scale;
        float circleRSel     = BASE_CIRCLE_RADIUS_SEL * scale;

        // Background overlay covering the whole screen — dims and blocks content
        ctx.method_25294(0, 0, screenW, screenH, applyAlpha(COL_OVERLAY, progress));

        // The outer push and pop bracket all theme drawing; each helper below also pushes and pops
        // its own transforms.
        ctx.method_51448().method_22903();

        // The slot is read once so every pass in this frame uses the same selection.
        int selected = RadialSelectionLogic.selectedSlot;

        if (RadialConfig.circleTheme) {
            renderCircleTheme(ctx, cx, cy, selected, ringRadius, circleR, circleRSel,
                    centerR, progress, client);
        } else {
            renderSectorTheme(ctx, cx, cy, selected, innerRadius, outerRadius, outerSel,
                    centerR, progress, client);
        }

        ctx.method_51448().method_22909();
    }

    // ── Sector (wedge) theme ──────────────────────────────────────────────────

    private void renderSectorTheme(class_332 ctx, float cx, float cy, int selected,
                                   float innerR, float outerR, float outerSel,
                                   float centerR, float progress, class_310 client) {
        // ── Background ring sectors ───────────────────────────────────────────
        for (int i = 0; i < RadialSelectionLogic.SLOTS; i++) {
            // Each end of the slot's arc is trimmed by half the gap.
            float start = RadialSelectionLogic.slotStartAngle(i) + GAP / 2f;
            float end   = RadialSelectionLogic.slotEndAngle(i)   - GAP / 2f;
            boolean sel = (i == selected);
            // The selected slot gets the larger outer radius.
            float oR    = sel ? outerSel : outerR;

            if (sel) {
                // The glow band runs from 2 px inside the outer edge to 9 px beyond it and is
                // widened by 0.05 rad at each end; it is drawn before the sector so the sector
                // covers its inner part.
                drawArcStrip(ctx, cx, cy, oR - 2f, oR + 9f,
                        start - 0.05f, end + 0.05f, applyAlpha(COL_GLOW, progress));
            }
            // The sector always starts at innerR, so the selected one only grows outward.
            drawArcStrip(ctx, cx, cy, innerR, oR, start, end,
                    applyAlpha(sel ? COL_SELECTED : COL_NORMAL, progress));
        }

        // ── Centre disc ───────────────────────────────────────────────────────
        drawFilledCircle(ctx, cx, cy, centerR, applyAlpha(COL_CENTER, progress));

        // ── Icons ─────────────────────────────────────────────────────────────
        for (int i = 0; i < RadialSelectionLogic.SLOTS; i++) {
            boolean sel = (i == selected);
            float oR    = sel ? outerSel : outerR;
            // Icons sit at the middle of the band along the slot's mid-angle; at scale 1 that is
            // (42+96)/2 = 69 px out, or 75 px for the selected slot.
            float midA  = RadialSelectionLogic.slotMidAngle(i);
            float itemR = (innerR + oR) / 2f;
            float iCX   = cx + (float) Math.cos(midA) * itemR;
            float iCY   = cy + (float) Math.sin(midA) * itemR;
            drawSlotContent(ctx, client, i, selected, iCX, iCY, oR, midA, cx, cy, progress);
        }

        // The centre text is drawn last, over the centre disc.
        drawCenterText(ctx, client, selected, cx, cy);
    }

    // ── Circle theme ──────────────────────────────────────────────────────────

    private void renderCircleTheme(class_332 ctx, float cx, float cy, int selected,
                                   float ringR, float circleR, float circleRSel,
                                   float centerR, float progress, class_310 client) {
        // Subtle ring behind circles
        drawFilledCircle(ctx, cx, cy, ringR + circleRSel + 4f, applyAlpha(0x33000000, progress));

        // Slot circles are centred on a ring of radius ringR, at each slot's mid-angle.
        for (int i = 0; i < RadialSelectionLogic.SLOTS; i++) {
            boolean sel  = (i == selected);
            float   midA = RadialSelectionLogic.slotMidAngle(i);
            float   slotCX = cx + (float) Math.cos(midA) * ringR;
            float   slotCY = cy + (float) Math.sin(midA) * ringR;
            // The glow circle is 6 px wider than the slot circle and is drawn first, so it shows
            // only as a rim.
            float   r    = sel ? circleRSel : circleR;

            // Glow
            if (sel) drawFilledCircle(ctx, slotCX, slotCY, r + 6f, applyAlpha(COL_GLOW, progress));
            // Circle background
            drawFilledCircle(ctx, slotCX, slotCY, r,
                    applyAlpha(sel ? COL_SELECTED : COL_NORMAL, progress));

            // Icon
            class_1799 stack = client.field_1724.method_31548().method_5438(i);
            if (sel) {
                // Translate to the icon centre, scale, then translate back, so the icon grows
                // 1.30× about its own centre; push and pop keep the scale to this one icon.
                ctx.method_51448().method_22903();
                ctx.method_51448().method_46416(slotCX, slotCY, 0);
                ctx.method_51448().method_22905(1.30f, 1.30f, 1f);
                ctx.method_51448().method_46416(-slotCX, -slotCY, 0);
                // Subtracting 8 centres a 16 px icon on the slot point.
                ctx.method_51427(stack, (int) slotCX - 8, (int) slotCY - 8);
                ctx.method_51448().method_22909();
            } else {
                ctx.method_51427(stack, (int) slotCX - 8, (int) slotCY - 8);
            }
            // A count is drawn only for stacks of more than one.
            if (stack.method_7947() > 1)
                ctx.method_51439(client.field_1772, class_2561.method_43470(String.valueOf(stack.method_7947())),
                        (int) slotCX + 3, (int) slotCY + 3, 0xFF555544, true);

            // Number below circle
            float numCX = cx + (float) Math.cos(midA) * (ringR + r - 2f);
            float numCY = cy + (float) Math.sin(midA) * (ringR + r - 2f);
            ctx.method_27534(client.field_1772,
                    class_2561.method_43470(String.valueOf(i + 1)),
                    (int) numCX, (int) numCY - 4, sel ? 0xFF443300 : 0x88443300);
        }

        // At scale 1 the disc reaches 36 px, while the nearest circle edge is at 72 - 25 = 47 px,
        // so the disc does not cover any slot.
        drawFilledCircle(ctx, cx, cy, centerR, applyAlpha(COL_CENTER, progress));
        drawCenterText(ctx, client, selected, cx, cy);
    }

    // ── Shared helpers ────────────────────────────────────────────────────────

    private void drawSlotContent(class_332 ctx, class_310 client, int i, int selected,
                                 float iCX, float iCY, float outerR, float midA,
                                 float cx, float cy, float progress) {
        boolean sel  = (i == selected);
        class_1799 stack = client.field_1724.method_31548().method_5438(i);
        // The same enlarge-about-centre trick as the circle theme, here by 1.35.
        if (sel) {
            ctx.method_51448().method_22903();
            ctx.method_51448().method_46416(iCX, iCY, 0);
            ctx.method_51448().method_22905(1.35f, 1.35f, 1f);
            ctx.method_51448().method_46416(-iCX, -iCY, 0);
            ctx.method_51427(stack, (int) iCX - 8, (int) iCY - 8);
            ctx.method_51448().method_22909();
        } else {
            ctx.method_51427(stack, (int) iCX - 8, (int) iCY - 8);
        }
        if (stack.method_7947() > 1)
            ctx.method_51439(client.field_1772, class_2561.method_43470(String.valueOf(stack.method_7947())),
                    (int) iCX + 2, (int) iCY + 2, 0xFF333322, true);

        // Number at outer edge
        float numR = outerR - 9f;
        float numCX = cx + (float) Math.cos(midA) * numR;
        float numCY = cy + (float) Math.sin(midA) * numR;
        ctx.method_27534(client.field_1772,
                class_2561.method_43470(String.valueOf(i + 1)),
                (int) numCX, (int) numCY - 4, sel ? 0xFF333322 : 0x88443300);
    }

    private void drawCenterText(class_332 ctx, class_310 client, int selected,
                                float cx, float cy) {
        class_1799 selStack = client.field_1724.method_31548().method_5438(selected);
        // When method_7960 reports true, the label falls back to the one-based "Slot n" in a
        // dimmer colour; otherwise it shows the stack's own text.
        String nameStr = selStack.method_7960() ? "Slot " + (selected + 1)
                : selStack.method_7964().getString();
        ctx.method_27534(client.field_1772, class_2561.method_43470(nameStr),
                (int) cx, (int) cy - 5, selStack.method_7960() ? 0xFFAA9977 : 0xFFFFF8E8);
        // A second label sits 12 px below the name line.
        ctx.method_27534(client.field_1772, class_2561.method_43470("TAB"),
                (int) cx, (int) cy + 7, 0xFFBBAA77);
    }

    private void drawArcStrip(class_332 ctx, float cx, float cy,
                              float innerR, float outerR,
                              float startAngle, float endAngle, int color) {
        // Skipping fully transparent colours saves 30 fills; at a very low progress applyAlpha can
        // round alpha down to 0.
        if ((color >>> 24) == 0) return;
        for (int i = 0; i < ARC_STEPS; i++) {
            // The arc is split evenly; a 37° slot gives 30 wedges of about 1.23° each.
            float a1 = startAngle + (endAngle - startAngle) * i / ARC_STEPS;
            float a2 = startAngle + (endAngle - startAngle) * (i + 1) / ARC_STEPS;
            float aMid = (a1 + a2) * 0.5f;

            // Width of wedge = chord length, approximated as 2 * outerR * sin(half step)
            int halfW = (int)(outerR * Math.sin((a2 - a1) * 0.5f)) + 1;

            // Moving to the centre and rotating by aMid makes local +x point along the wedge, so
            // the rectangle can span innerR to outerR+1 on x and ±halfW across it.
            ctx.method_51448().method_22903();
            ctx.method_51448().method_46416(cx, cy, 0);
            ctx.method_51448().method_22907(class_7833.field_40718.rotation(aMid));
            // Draw a quad centred on the mid-angle direction
            ctx.method_25294((int) innerR, -halfW, (int) outerR + 1, halfW, color);
            // Popping after each wedge stops rotations from piling up across wedges.
            ctx.method_51448().method_22909();
        }
    }

    private void drawFilledCircle(class_332 ctx, float cx, float cy,
                                  float radius, int color) {
        if ((color >>> 24) == 0) return;
        // 36 steps of 10° each; every rectangle runs from the centre out to the radius, so
        // together they fill a disc.
        int steps = 36;
        for (int i = 0; i < steps; i++) {
            float a1 = (float)(Math.PI * 2 * i / steps);
            float a2 = (float)(Math.PI * 2 * (i + 1) / steps);
            float aMid = (a1 + a2) * 0.5f;
            // With radius 36, int(36 × sin 5°) = int(3.14) = 3, plus 1 gives a half-width of 4.
            int halfW = (int)(radius * Math.sin((a2 - a1) * 0.5f)) + 1;

            ctx.method_51448().method_22903();
            ctx.method_51448().method_46416(cx, cy, 0);
            ctx.method_51448().method_22907(class_7833.field_40718.rotation(aMid));
            ctx.method_25294(0, -halfW, (int) radius + 1, halfW, color);
            ctx.method_51448().method_22909();
        }
    }

    private static int applyAlpha(int color, float progress) {
        // Only the alpha byte is scaled and the RGB is kept; 0xCC (204) at progress 0.5 becomes
        // 102 (0x66).
        int a = (int)(((color >>> 24) & 0xFF) * progress);
        return (a << 24) | (color & 0x00FFFFFF);
    }

    // ── Sound ─────────────────────────────────────────────────────────────────

    public static void playSelectSound(class_310 client) {
        // Also reached from render, which has already checked for a player, but this guard holds
        // for any caller.
        if (client.field_1724 == null) return;
        if (!RadialConfig.slotSound) return;
        try {
            // Pitch rises with the slot index, from 1.4 for slot 0 to 1.84 for slot 8; any
            // exception while playing is swallowed so the render frame carries on.
            float pitch = 1.4f + RadialSelectionLogic.selectedSlot * 0.055f;
            client.method_1483().method_4873(class_1109.method_4757(
                    class_3417.field_15015.comp_349(), pitch, 0.2f));
        } catch (Exception ignored) { }
    }
}
