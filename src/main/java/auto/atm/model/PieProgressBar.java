package auto.atm.model;

import auto.atm.component.Image;

import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.math.ac;
import com.badlogic.gdx.math.ad;
import com.badlogic.gdx.math.ak;
import com.badlogic.gdx.utils.bh;

/**
 * Pie-style progress: draws the polygon swept clockwise from the top centre over p percent of a
 * full turn.
 */
public final class PieProgressBar
        extends Image {
    float[] vertices;
    int segment;
    ai region;
    com.badlogic.gdx.graphics.g2d.y polyBatch;
    ak center;
    ak top;
    ak topLeft;
    ak bottomLeft;
    ak bottomRight;
    ak topRight;
    ak origin;

    public PieProgressBar(ai region, com.badlogic.gdx.graphics.g2d.y polyBatch) {
        super(region);
        super.setOrigin(super.getWidth() / 2, super.getHeight() / 2);
        this.region = region;
        this.polyBatch = polyBatch;
        this.center = new ak(super.getWidth() / 2, super.getHeight() / 2);
        this.top = new ak(super.getWidth() / 2, super.getHeight());
        this.topLeft = new ak(0.0f, super.getHeight());
        this.bottomLeft = new ak(0.0f, 0.0f);
        this.bottomRight = new ak(super.getWidth(), 0.0f);
        this.topRight = new ak(super.getWidth(), super.getHeight());
        this.origin = new ak(super.getWidth() / 2.0f, super.getHeight() / 2.0f);
        this.setProgress(0.0f);
    }

    /**
     * p runs 0..100. At p = 25 the angle is pi/2 - pi/2 = 0, so the ray points right; at p = 0 it
     * points straight up.
     */
    public final void setProgress(float p) {
        float rotation = 1.5707964f - 360.0f * p / 100.0f * 0.017453292f;
        float base = 0.0f;
        // The ray is as long as the larger side, so it always reaches past the edge and crosses
        // the border.
        base = super.getWidth() > super.getHeight() ? super.getWidth() : super.getHeight();
        float x = (float) (base * Math.cos(rotation));
        float y = (float) (base * Math.sin(rotation));

        ak end = new ak(center.d + x, center.e + y);
        ak curve = new ak();
        // The edges are tried in order top, bottom, left, right, and the first crossing with the
        // ray decides the segment.
        if (ac.a(topLeft, topRight, center, end, curve)) {
            segment = PieSegment.TOP;
        } else if (ac.a(bottomLeft, bottomRight, center, end, curve)) {
            segment = PieSegment.BOTTOM;
        } else if (ac.a(topLeft, bottomLeft, center, end, curve)) {
            segment = PieSegment.LEFT;
        } else if (ac.a(topRight, bottomRight, center, end, curve)) {
            segment = PieSegment.RIGHT;
        } else {
            segment = PieSegment.NONE;
            curve = null;
        }
        if (segment == PieSegment.TOP) {
            // On the top edge, a crossing right of centre means less than 12.5 %, giving just one
            // triangle. Left of centre means near the end, so every corner is included.
            if (curve.d >= super.getWidth() / 2.0f) {
                vertices = new float[]{center.d, center.e, top.d, top.e, topLeft.d, topLeft.e, bottomLeft.d, bottomLeft.e, bottomRight.d, bottomRight.e, topRight.d, topRight.e, curve.d, curve.e};
                return;
            }
            vertices = new float[]{center.d, center.e, top.d, top.e, curve.d, curve.e};
        } else {
            if (segment == PieSegment.BOTTOM) {
                vertices = new float[]{center.d, center.e, top.d, top.e, topLeft.d, topLeft.e, bottomLeft.d, bottomLeft.e, curve.d, curve.e};
                return;
            }
            if (segment == PieSegment.LEFT) {
                vertices = new float[]{center.d, center.e, top.d, top.e, topLeft.d, topLeft.e, curve.d, curve.e};
                return;
            }
            if (segment == PieSegment.RIGHT) {
                vertices = new float[]{center.d, center.e, top.d, top.e, topLeft.d, topLeft.e, bottomLeft.d, bottomLeft.e, bottomRight.d, bottomRight.e, curve.d, curve.e};
                return;
            }
            vertices = null;
        }
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.d batch, float parentAlpha) {
        // A null polygon draws nothing.
        if (vertices == null) {
            return;
        }
        // The plain batch is ended so the polygon batch can draw, and it is restarted at the end;
        // this order avoids two batches being open at once.
        batch.b();
        com.badlogic.gdx.math.c triangulator = new com.badlogic.gdx.math.c();
        bh indices = triangulator.a(vertices);
        com.badlogic.gdx.graphics.g2d.u region = new com.badlogic.gdx.graphics.g2d.u(this.region, vertices, indices.a());
        com.badlogic.gdx.graphics.g2d.x sprite = new com.badlogic.gdx.graphics.g2d.x(region);
        sprite.b(super.getOriginX(), super.getOriginY());
        float x = super.getParent().getX() + super.getX();
        float y = super.getParent().getY() + super.getY();
        // Moves the sprite to the parent-relative position and shifts its vertices by the same
        // offset.
        float offsetX = x - sprite.b;
        float offsetY = y - sprite.c;
        sprite.b += offsetX;
        sprite.c += offsetY;
        if (!sprite.l) {
            float[] vertices = sprite.k;
            // Each vertex takes 5 floats, so i and i + 1 are its x and y.
            for (int i = 0; i < vertices.length; i += 5) {
                float[] xTarget = vertices;
                final int xIndex = i;
                xTarget[xIndex] += offsetX;
                float[] yTarget = vertices;
                final int yIndex = i + 1;
                yTarget[yIndex] += offsetY;
            }
        }
        sprite.h = super.getRotation();
        sprite.l = true;
        int i;
        sprite.m.set(super.getColor());
        float c = sprite.m.toFloatBits();
        final float[] vertices = sprite.k;
        int step;
        // Index 2 of every 5-float vertex is the packed colour.
        for (i = 2; i < vertices.length; i += step) {
            vertices[i] = c;
            step = 5;
        }
        sprite.a(super.getWidth(), super.getHeight());
        polyBatch.a();
        polyBatch.a(batch.f());
        final com.badlogic.gdx.graphics.g2d.y polyBatch = this.polyBatch;
        final com.badlogic.gdx.graphics.g2d.u region2 = sprite.a;
        final com.badlogic.gdx.graphics.r texture = region2.d.l;
        float[] transformed;
        if (!sprite.l) {
            transformed = sprite.k;
        } else {
            sprite.l = false;
            final float originX = sprite.i;
            final float originY = sprite.j;
            final float scaleX = sprite.f;
            final float scaleY = sprite.g;
            final com.badlogic.gdx.graphics.g2d.u region3 = sprite.a;
            transformed = sprite.k;
            final float[] vertices2 = region3.b;
            final float x2 = sprite.b + originX;
            final float y2 = sprite.c + originY;
            final float scaleX2 = sprite.d / region3.d.q;
            final float scaleY2 = sprite.e / region3.d.r;
            final float rotation = sprite.h;
            final float cos = ad.d(rotation);
            final float sin = ad.c(rotation);
            int j = 0;
            int k = 0;
            // Turns region vertices, 2 floats each, into batch vertices, 5 floats each: scale
            // about the origin, rotate, then translate.
            for (int length = vertices2.length; j < length; j += 2, k += 5) {
                final float fx = (vertices2[j] * scaleX2 - originX) * scaleX;
                final float fy = (vertices2[j + 1] * scaleY2 - originY) * scaleY;
                transformed[k] = cos * fx - sin * fy + x2;
                transformed[k + 1] = sin * fx + cos * fy + y2;
            }
        }
        final int numVertices = sprite.k.length;
        final short[] triangles = region2.c;
        final int numTriangles = region2.c.length;
        if (!polyBatch.f) {
            throw new IllegalStateException("PolygonSpriteBatch.begin must be called before draw.");
        }
        final short[] triangles2 = polyBatch.b;
        final float[] vertices3 = polyBatch.a;
        // A texture change or a full buffer flushes the batch before these vertices are added.
        if (texture != polyBatch.e) {
            polyBatch.a(texture);
        } else {
            if (polyBatch.d + numTriangles > triangles2.length || polyBatch.c + numVertices > vertices3.length) {
                polyBatch.e();
            }
        }
        final int triangleIndex = polyBatch.d;
        final int vertexIndex = polyBatch.c;
        final int toi = 0;
        // Triangle indices are shifted by the count of vertices already in the batch, 5 floats per
        // vertex.
        final int mod = vertexIndex / 5 - toi;
        for (int i2 = 0, count = numTriangles; i2 < count; ++i2) {
            triangles2[triangleIndex + i2] = (short) (triangles[toi + i2] + mod);
        }
        polyBatch.d += numTriangles;
        System.arraycopy(transformed, 0, vertices3, polyBatch.c, numVertices);
        polyBatch.c += numVertices;
        this.polyBatch.b();
        batch.a();
    }
}
