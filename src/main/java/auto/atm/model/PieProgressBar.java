/*
 * Draws its texture region as a pie from which a clockwise wedge, starting at twelve o'clock,
 * grows as progress rises. setProgress turns a percentage into a ray from the centre, finds which
 * border edge the ray crosses, and stores the outline of the part that remains. draw triangulates
 * that outline and renders it with a separate polygon batch. The outline points are fixed when the
 * object is built, so a later size change does not move them.
 */
package auto.atm.model;

import auto.atm.component.Image;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ShortArray;

public final class PieProgressBar
        extends Image {
    /**
     * Outline as x,y pairs in local pixels, starting at the centre and then the top midpoint; null
     * makes draw skip.
     */
    float[] vertices;
    /**
     * One of the PieSegment values, naming the edge the ray crossed.
     */
    int segment;
    TextureRegion region;
    /**
     * A separate batch for textured polygons; draw begins and ends it itself, so it must not
     * already be drawing when draw runs.
     */
    com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch polyBatch;
    /**
     * Centre, edge-midpoint and corner points in local pixels, taken from the size at construction
     * and never updated.
     */
    Vector2 center;
    Vector2 top;
    Vector2 topLeft;
    Vector2 bottomLeft;
    Vector2 bottomRight;
    Vector2 topRight;
    Vector2 origin;

    public PieProgressBar(TextureRegion region, com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch polyBatch) {
        super(region);
        super.setOrigin(super.getWidth() / 2, super.getHeight() / 2);
        this.region = region;
        this.polyBatch = polyBatch;
        this.center = new Vector2(super.getWidth() / 2, super.getHeight() / 2);
        this.top = new Vector2(super.getWidth() / 2, super.getHeight());
        this.topLeft = new Vector2(0.0f, super.getHeight());
        this.bottomLeft = new Vector2(0.0f, 0.0f);
        this.bottomRight = new Vector2(super.getWidth(), 0.0f);
        this.topRight = new Vector2(super.getWidth(), super.getHeight());
        this.origin = new Vector2(super.getWidth() / 2.0f, super.getHeight() / 2.0f);
        // Progress 0 gives the whole image: the ray points straight up and meets the top edge at
        // its midpoint.
        this.setProgress(0.0f);
    }

    public final void setProgress(float p) {
        // Converts percent to radians, measured from straight up and turning clockwise: p = 25
        // gives pi/2 - pi/2 = 0, a ray pointing right, and p = 50 gives -pi/2, a ray pointing
        // straight down.
        float rotation = 1.5707964f - 360.0f * p / 100.0f * 0.017453292f;
        float base = 0.0f;
        // The ray is max(width, height) long, which is more than half the diagonal, so from the
        // centre it reaches the border of any non-empty image.
        base = super.getWidth() > super.getHeight() ? super.getWidth() : super.getHeight();
        float x = (float) (base * Math.cos(rotation));
        float y = (float) (base * Math.sin(rotation));

        Vector2 end = new Vector2(center.x + x, center.y + y);
        Vector2 curve = new Vector2();
        // Edges are tested top, bottom, left, right, so a ray through a corner counts for the top
        // or bottom edge.
        if (Intersector.intersectSegments(topLeft, topRight, center, end, curve)) {
            segment = PieSegment.TOP;
        } else if (Intersector.intersectSegments(bottomLeft, bottomRight, center, end, curve)) {
            segment = PieSegment.BOTTOM;
        } else if (Intersector.intersectSegments(topLeft, bottomLeft, center, end, curve)) {
            segment = PieSegment.LEFT;
        } else if (Intersector.intersectSegments(topRight, bottomRight, center, end, curve)) {
            segment = PieSegment.RIGHT;
        } else {
            // No edge was crossed, which a zero-size image can cause; the outline is then cleared
            // below.
            segment = PieSegment.NONE;
            curve = null;
        }
        if (segment == PieSegment.TOP) {
            // The ray meets the top edge twice in a full turn. Right of centre, early on, the
            // whole outline minus a thin wedge remains; left of centre, near the end, only the
            // triangle back to the top midpoint remains. On a 100 by 100 image, p = 10 meets the
            // top near x = 86 and p = 90 near x = 14.
            if (curve.x >= super.getWidth() / 2.0f) {
                vertices = new float[]{center.x, center.y, top.x, top.y, topLeft.x, topLeft.y, bottomLeft.x, bottomLeft.y, bottomRight.x, bottomRight.y, topRight.x, topRight.y, curve.x, curve.y};
                return;
            }
            vertices = new float[]{center.x, center.y, top.x, top.y, curve.x, curve.y};
        } else {
            if (segment == PieSegment.BOTTOM) {
                // Bottom edge: the outline runs from the top midpoint round the left corners to
                // the hit point, for example the left half at p = 50.
                vertices = new float[]{center.x, center.y, top.x, top.y, topLeft.x, topLeft.y, bottomLeft.x, bottomLeft.y, curve.x, curve.y};
                return;
            }
            if (segment == PieSegment.LEFT) {
                // Left edge: only the top-left corner remains before the hit point, for example
                // the top-left quarter at p = 75.
                vertices = new float[]{center.x, center.y, top.x, top.y, topLeft.x, topLeft.y, curve.x, curve.y};
                return;
            }
            if (segment == PieSegment.RIGHT) {
                // Right edge: every corner except the top-right one, for example three quarters of
                // the image at p = 25.
                vertices = new float[]{center.x, center.y, top.x, top.y, topLeft.x, topLeft.y, bottomLeft.x, bottomLeft.y, bottomRight.x, bottomRight.y, curve.x, curve.y};
                return;
            }
            vertices = null;
        }
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        if (vertices == null) {
            return;
        }
        // The caller's batch is ended so the polygon batch can draw, then reopened at the end so
        // the caller can keep using it.
        batch.end();
        com.badlogic.gdx.math.EarClippingTriangulator triangulator = new com.badlogic.gdx.math.EarClippingTriangulator();
        ShortArray indices = triangulator.computeTriangles(vertices);
        // The vertices are in the region's local pixels, so the sprite then takes the actor's
        // origin, position, rotation, colour and size.
        com.badlogic.gdx.graphics.g2d.PolygonRegion region = new com.badlogic.gdx.graphics.g2d.PolygonRegion(this.region, vertices, indices.toArray());
        com.badlogic.gdx.graphics.g2d.PolygonSprite sprite = new com.badlogic.gdx.graphics.g2d.PolygonSprite(region);
        sprite.setOrigin(super.getOriginX(), super.getOriginY());
        // Moves the sprite to the parent-relative position.
        sprite.setPosition(super.getParent().getX() + super.getX(), super.getParent().getY() + super.getY());
        sprite.setRotation(super.getRotation());
        sprite.setColor(super.getColor());
        sprite.setSize(super.getWidth(), super.getHeight());
        polyBatch.begin();
        // Copies the caller's projection so both batches map to the same screen space.
        polyBatch.setProjectionMatrix(batch.getProjectionMatrix());
        sprite.draw(polyBatch);
        this.polyBatch.end();
        batch.begin();
    }
}
