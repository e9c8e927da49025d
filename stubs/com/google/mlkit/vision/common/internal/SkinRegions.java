// Part of the stand-ins for ML Kit's face detection and MediaPipe's hand landmarker (no library
// class): the skin-tone regions of a bitmap, each with its box, its share of the frame, its
// proportions and the darker spots (eyes) that it encloses in its upper half.
package com.google.mlkit.vision.common.internal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class SkinRegions {
  /** The longest side of the grid that the bitmap is sampled on. */
  private static final int GRID = 160;
  /** Regions smaller than this share of the frame are noise. */
  private static final float MIN_REGION_SHARE = 0.001f;

  /** One connected skin-tone region. */
  public static final class Region {
    /** The region's box, in the bitmap's pixels. */
    public final RectF box;
    /** The region's share of the frame, 0 to 1. */
    public final float frameShare;
    /** Its box is an upright oval's, filled at least half by skin. */
    public final boolean faceShaped;
    /** It encloses two darker spots in its upper half, one each side of its middle. */
    public final boolean hasEyeSpots;

    Region(RectF box, float frameShare, boolean faceShaped, boolean hasEyeSpots) {
      this.box = box;
      this.frameShare = frameShare;
      this.faceShaped = faceShaped;
      this.hasEyeSpots = hasEyeSpots;
    }
  }

  private SkinRegions() {}

  /** The skin-tone regions of the bitmap, largest first. */
  public static List<Region> find(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int step = Math.max(1, (Math.max(width, height) + GRID - 1) / GRID);
    int gw = (width + step - 1) / step;
    int gh = (height + step - 1) / step;
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    int[] grid = new int[gw * gh];
    boolean[] skin = new boolean[gw * gh];
    for (int y = 0; y < gh; y++) {
      for (int x = 0; x < gw; x++) {
        int pixel = pixels[(y * step) * width + x * step];
        grid[y * gw + x] = pixel;
        skin[y * gw + x] = isSkin(pixel);
      }
    }

    List<Region> regions = new ArrayList<>();
    int[] label = new int[gw * gh];
    int next = 0;
    for (int start = 0; start < skin.length; start++) {
      if (!skin[start] || label[start] != 0) {
        continue;
      }
      next++;
      int count = 0;
      int left = gw;
      int top = gh;
      int right = -1;
      int bottom = -1;
      double lumaSum = 0;
      ArrayDeque<Integer> queue = new ArrayDeque<>();
      queue.add(start);
      label[start] = next;
      while (!queue.isEmpty()) {
        int cell = queue.poll();
        int x = cell % gw;
        int y = cell / gw;
        count++;
        lumaSum += luma(grid[cell]);
        left = Math.min(left, x);
        right = Math.max(right, x);
        top = Math.min(top, y);
        bottom = Math.max(bottom, y);
        int[] neighbours = {x > 0 ? cell - 1 : -1, x < gw - 1 ? cell + 1 : -1, cell - gw, cell + gw};
        for (int n : neighbours) {
          if (n >= 0 && n < skin.length && skin[n] && label[n] == 0) {
            label[n] = next;
            queue.add(n);
          }
        }
      }
      float share = (float) count / skin.length;
      if (share < MIN_REGION_SHARE) {
        continue;
      }
      int boxW = right - left + 1;
      int boxH = bottom - top + 1;
      float aspect = (float) boxH / boxW;
      boolean faceShaped = aspect >= 0.9f && aspect <= 2f && count >= 0.5f * boxW * boxH;
      boolean eyes =
          hasEyeSpots(grid, label, next, gw, left, top, right, bottom, lumaSum / count);
      regions.add(
          new Region(
              new RectF(
                  left * step,
                  top * step,
                  Math.min(width, (right + 1) * step),
                  Math.min(height, (bottom + 1) * step)),
              share,
              faceShaped,
              eyes));
    }
    regions.sort((a, b) -> Float.compare(b.frameShare, a.frameShare));
    return regions;
  }

  /** The RGB skin-tone rule: reddish, not grey, neither too dark nor blue. */
  private static boolean isSkin(int pixel) {
    int r = Color.red(pixel);
    int g = Color.green(pixel);
    int b = Color.blue(pixel);
    int max = Math.max(r, Math.max(g, b));
    int min = Math.min(r, Math.min(g, b));
    return r > 95 && g > 40 && b > 20 && max - min > 15 && r - g > 15 && r > b;
  }

  private static double luma(int pixel) {
    return 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel);
  }

  /**
   * Whether the region's box holds, in its upper half, at least two spots of cells darker than
   * half the skin's mean luma that stay off the box's edge, one each side of its middle.
   */
  private static boolean hasEyeSpots(
      int[] grid, int[] label, int region, int gw, int left, int top, int right, int bottom,
      double skinLuma) {
    int middleX = (left + right) / 2;
    int middleY = (top + bottom) / 2;
    boolean leftEye = false;
    boolean rightEye = false;
    boolean[] seen = new boolean[grid.length];
    for (int y = top + 1; y < middleY; y++) {
      for (int x = left + 1; x < right; x++) {
        int start = y * gw + x;
        if (seen[start] || label[start] == region || luma(grid[start]) >= skinLuma / 2) {
          continue;
        }
        boolean enclosed = true;
        long sumX = 0;
        int count = 0;
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(start);
        seen[start] = true;
        while (!queue.isEmpty()) {
          int cell = queue.poll();
          int cx = cell % gw;
          int cy = cell / gw;
          sumX += cx;
          count++;
          if (cx <= left || cx >= right || cy <= top || cy >= bottom) {
            enclosed = false;
            continue;
          }
          for (int n : new int[] {cell - 1, cell + 1, cell - gw, cell + gw}) {
            if (!seen[n] && label[n] != region && luma(grid[n]) < skinLuma / 2) {
              seen[n] = true;
              queue.add(n);
            }
          }
        }
        if (enclosed) {
          if (sumX / count < middleX) {
            leftEye = true;
          } else {
            rightEye = true;
          }
        }
      }
    }
    return leftEye && rightEye;
  }
}
