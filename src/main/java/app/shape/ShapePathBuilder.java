/*
 * Builds a closed outline for a rectangle from four edge segments and four pieces that join them,
 * visited clockwise starting at the top right. A first pass fills each segment and computes two
 * transforms per index: one places the segment at its bounds corner, and one places the following
 * piece at the segment's mapped end. A second pass appends segments and pieces to the caller's
 * path in order, optionally handing copies of their shadow data to the callback's drawable. All
 * work reuses the instance fields, so concurrent calls on one instance overwrite each other.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

public class ShapePathBuilder {

	public interface Callback {

	}

	public final ShapePath[] edges = new ShapePath[4];
	public final Matrix[] edgeTransforms = new Matrix[4];
	public final Matrix[] cornerTransforms = new Matrix[4];
	public final PointF tempPoint = new PointF();
	public final Path edgePath = new Path();
	public final Path boundsPath = new Path();
	public final ShapePath cornerPath = new ShapePath();
	public final float[] tempPoints = new float[2];
	public final float[] tempPoints2 = new float[2];
	public final Path cornerClipPath = new Path();
	public final Path intersectPath = new Path();
	/**
	 * When false, every joining piece is appended straight to path and intersectsBounds is never
	 * called.
	 */
	public boolean clipEnabled = true;

	// Shared instance
	public static class Holder {
		/**
		 * Created on first access of Holder, through class initialization.
		 */
		public static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
	}

	public ShapePathBuilder() {
		for (int i = 0; i < 4; i++) {
			edges[i] = new ShapePath();
			edgeTransforms[i] = new Matrix();
			cornerTransforms[i] = new Matrix();
		}
	}

	public void calculatePath(ShapeAppearanceModel appearanceModel, float interpolation,
	                   RectF bounds, ShapePathBuilder.Callback callback, Path path) {
		path.rewind();
		edgePath.rewind();
		boundsPath.rewind();
		boundsPath.addRect(bounds, Path.Direction.CW);
		for (int index = 0; index < 4; index++) {
			// Index 0 takes the top-right fields, 1 the bottom-right, 2 the bottom-left and 3 the
			// top-left.
			CornerTreatment cornerTreatment = index != 1 ? index != 2 ? index != 3
					? appearanceModel.topRightCornerSize : appearanceModel.topLeftCornerSize
					: appearanceModel.bottomLeftCornerSize : appearanceModel.bottomRightCornerSize;
			com.google.gson.internal.k_2 edgeTreatment;
			if (index != 1) {
				if (index != 2) {
					if (index != 3) {
						edgeTreatment = appearanceModel.topRightCorner;
					} else {
						edgeTreatment = appearanceModel.topLeftCorner;
					}
				} else {
					edgeTreatment = appearanceModel.bottomLeftCorner;
				}
			} else {
				edgeTreatment = appearanceModel.bottomRightCorner;
			}
			ShapePath edgePath = edges[index];
			// edges[index] is handed to i with a 90 degree angle and the size computed for these
			// bounds; its end point is read back below.
			edgeTreatment.i(edgePath, 90.0f, interpolation, cornerTreatment.getSize(bounds));
			// Rotation grows by 90 per index, so index 0 turns 90 degrees and index 3 a full 360.
			float edgeAngle = (index + 1) * 90;
			edgeTransforms[index].reset();
			// Each segment starts at one corner of the bounds, going clockwise from the top right
			if (index != 1) {
				if (index != 2) {
					if (index != 3) {
						tempPoint.set(bounds.right, bounds.top);
					} else {
						tempPoint.set(bounds.left, bounds.top);
					}
				} else {
					tempPoint.set(bounds.left, bounds.bottom);
				}
			} else {
				tempPoint.set(bounds.right, bounds.bottom);
			}
			edgeTransforms[index].setTranslate(tempPoint.x, tempPoint.y);
			// Translating and then calling preRotate means a point is rotated first and then moved
			// to the corner.
			edgeTransforms[index].preRotate(edgeAngle);
			tempPoints[0] = edges[index].endX;
			tempPoints[1] = edges[index].endY;
			edgeTransforms[index].mapPoints(tempPoints);
			cornerTransforms[index].reset();
			// The following piece starts at the segment's mapped end point with the same rotation.
			cornerTransforms[index].setTranslate(tempPoints[0], tempPoints[1]);
			cornerTransforms[index].preRotate(edgeAngle);
		}
		for (int index = 0; index < 4; index++) {
			tempPoints[0] = edges[index].startX;
			tempPoints[1] = edges[index].startY;
			edgeTransforms[index].mapPoints(tempPoints);
			// Only the first segment starts a new contour; each later one draws a line from the
			// previous end.
			if (index == 0) {
				path.moveTo(tempPoints[0], tempPoints[1]);
			} else {
				path.lineTo(tempPoints[0], tempPoints[1]);
			}
			edges[index].applyToPath(edgeTransforms[index], path);
			if (callback != null) {
				// Hand the segment's shadow operation over to the listening drawable
				ShapePath shapePath = edges[index];
				Matrix transform = edgeTransforms[index];
				// The callback must be a DrawablePathListener, or this cast throws
				// ClassCastException.
				DrawablePathListener listener = (DrawablePathListener) callback;
				BitSet shadowFlags = listener.this$0.incompatibleShadowOps;
				// Bits 0 to 3 cover the segments and bits 4 to 7 the joining pieces.
				shadowFlags.set(index, false);
				ShapePath.ShadowOperation[] operations = listener.this$0.edgeShadowOperations;
				shapePath.addConnectingShadow(shapePath.endShadowAngle);
				// The matrix and the list are copied because the transforms and shapes are reused
				// by the next index or call.
				Matrix transformCopy = new Matrix(transform);
				ArrayList list = new ArrayList<>(shapePath.shadowOperations);
				operations[index] = new ShadowContainer(shapePath, list, transformCopy);
			}
			int nextIndex = (index + 1) % 4;
			tempPoints[0] = edges[index].endX;
			tempPoints[1] = edges[index].endY;
			edgeTransforms[index].mapPoints(tempPoints);
			tempPoints2[0] = edges[nextIndex].startX;
			tempPoints2[1] = edges[nextIndex].startY;
			edgeTransforms[nextIndex].mapPoints(tempPoints2);
			// This is the gap between this segment's end and the next segment's start, shrunk by
			// 0.001 and kept at zero or above; a gap of 80 gives 79.999.
			float r = (float) Math.hypot(tempPoints[0] - tempPoints2[0],
					tempPoints[1] - tempPoints2[1]);
			r = (float) Math.max(r - 0.00100f, 0);
			tempPoints[0] = edges[index].endX;
			tempPoints[1] = edges[index].endY;
			edgeTransforms[index].mapPoints(tempPoints);
			float edgeIntersectionCheck;
			// Indexes 1 and 3 measure horizontal distance from the centre, while 0 and 2 measure
			// vertical distance.
			if (index == 1 || index == 3) {
				edgeIntersectionCheck = Math.abs(bounds.centerX() - tempPoints[0]);
			} else {
				edgeIntersectionCheck = Math.abs(bounds.centerY() - tempPoints[1]);
			}
			// The joining piece comes from rightEdge for index 0, bottomEdge for 1, leftEdge for 2
			// and topEdge for 3.
			cornerPath.reset(0, 0, 270, 0);
			(index != 1 ? index != 2 ? index != 3 ? appearanceModel.rightEdge : appearanceModel.topEdge
					: appearanceModel.leftEdge : appearanceModel.bottomEdge)
					.getEdgePath(r, edgeIntersectionCheck, interpolation, cornerPath);
			cornerClipPath.reset();
			cornerPath.applyToPath(cornerTransforms[index], cornerClipPath);
			// Parts reaching outside the bounds are collected separately and merged at the end
			if (clipEnabled && (intersectsBounds(cornerClipPath, index) ||
					intersectsBounds(cornerClipPath, nextIndex))) {
				// An overlapping piece becomes its own subpath in edgePath, starting with a
				// moveTo, instead of continuing the main outline.
				cornerClipPath.op(cornerClipPath, boundsPath, Path.Op.DIFFERENCE);
				tempPoints[0] = cornerPath.startX;
				tempPoints[1] = cornerPath.startY;
				cornerTransforms[index].mapPoints(tempPoints);
				edgePath.moveTo(tempPoints[0], tempPoints[1]);
				cornerPath.applyToPath(cornerTransforms[index], edgePath);
			} else {
				// Otherwise the piece continues path from its current end point.
				cornerPath.applyToPath(cornerTransforms[index], path);
			}
			if (callback != null) {
				// Hand the segment's shadow operation over to the listening drawable
				ShapePath shapePath = cornerPath;
				Matrix transform = cornerTransforms[index];
				DrawablePathListener listener = (DrawablePathListener) callback;
				BitSet shadowFlags = listener.this$0.incompatibleShadowOps;
				shadowFlags.set(index + 4, false);
				ShapePath.ShadowOperation[] operations = listener.this$0.cornerShadowOperations;
				shapePath.addConnectingShadow(shapePath.endShadowAngle);
				Matrix transformCopy = new Matrix(transform);
				ArrayList list = new ArrayList<>(shapePath.shadowOperations);
				operations[index] = new ShadowContainer(shapePath, list, transformCopy);
			}
		}
		path.close();
		edgePath.close();

		// The separate pieces are unioned into the result only if any were collected.
		if (!edgePath.isEmpty()) {
			path.op(edgePath, Path.Op.UNION);
		}
	}

	/**
	 * Maps segment edgeIndex into intersectPath and intersects it with path; Path.op overwrites
	 * path with the overlap, so the caller's path is changed by this check.
	 */
	public final boolean intersectsBounds(Path path, int edgeIndex) {
		intersectPath.reset();
		edges[edgeIndex].applyToPath(edgeTransforms[edgeIndex], intersectPath);
		RectF bounds = new RectF();
		path.computeBounds(bounds, true);
		intersectPath.computeBounds(bounds, true);
		path.op(intersectPath, Path.Op.INTERSECT);
		path.computeBounds(bounds, true);
		// Returns true when the overlap's bounds have positive width and height.
		return !bounds.isEmpty() || (bounds.width() > 1 && bounds.height() > 1);
	}

}
