/*
 * A mutable axis-aligned rectangle with edge-inclusive tests, supporting clipping to a box,
 * intersection checks, union and a static point-containment check.
 */
package unnamed;

public final class Rect {
  
  public int x;
  public int y;
  public int width;
  public int height;
  
  public final void setBounds(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
  
  /**
   * Clamps each edge into the box. For example, (-5,0,20,10) clipped to (0,0,10,10) gives
   * (0,0,10,10). A rectangle entirely outside the box ends with zero width or height at the
   * nearest edge.
   */
  public final void clipTo(int x, int y, int width, int height) {
    final int minX = x, minY = y;
    final int maxX = x + width, maxY = y + height;
    int left = this.x, top = this.y, right = this.x + this.width, bottom = this.y + this.height;
    left = ((left < minX) ? minX : ((left > maxX) ? maxX : left));
    top = ((top < minY) ? minY : ((top > maxY) ? maxY : top));
    right = ((right > maxX) ? maxX : right);
    if (right < left) {
      right = left;
    }
    bottom = ((bottom > maxY) ? maxY : bottom);
    if (bottom < top) {
      bottom = top;
    }
    this.x = left;
    this.y = top;
    this.width = right - left;
    this.height = bottom - top;
  }
  
  public final boolean intersects(Rect r2) {
    return intersects(r2.x, r2.y, r2.width, r2.height);
  }
  
  public final boolean intersects(int x, int y, int width, int height) {
    final int minX = x, minY = y;
    final int maxX = x + width, maxY = y + height;
    final int r_1_minX = this.x, r_1_minY = this.y;
    final int r_1_maxX = this.x + this.width, r_1_maxY = this.y + this.height;
    // The comparisons are inclusive, so rectangles that only share an edge count as intersecting,
    // such as (0,0,10,10) and (10,0,5,5).
    return minX <= r_1_maxX && maxX >= r_1_minX && minY <= r_1_maxY && maxY >= r_1_minY;
  }
  
  /**
   * Grows this rectangle to the bounding box of both. A zero-size rectangle still extends it to
   * include its position.
   */
  public final void union(Rect r2) {
    final int b_minX = r2.x, b_minY = r2.y;
    final int b_maxX = r2.x + r2.width, b_maxY = r2.y + r2.height;
    final int a_minX = this.x, a_minY = this.y;
    final int a_maxX = this.x + this.width, a_maxY = this.y + this.height;
    final int newX = Math.min(a_minX, b_minX);
    final int newY = Math.min(a_minY, b_minY);
    final int newMaxX = Math.max(a_maxX, b_maxX);
    final int newMaxY = Math.max(a_maxY, b_maxY);
    this.x = newX;
    this.y = newY;
    this.width = newMaxX - newX;
    this.height = newMaxY - newY;
  }
  
  public static boolean contains(int r_x, int r_y, int r_w, int r_h, int x, int y) {
    // The right and bottom edges count as inside, so a 10-wide box at x=0 contains x=10.
    return x >= r_x && y >= r_y && x <= r_x + r_w && y <= r_y + r_h;
  }
}
