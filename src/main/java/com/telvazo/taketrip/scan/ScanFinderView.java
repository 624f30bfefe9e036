package com.telvazo.taketrip.scan;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.telvazo.taketrip.R;

/**
 * 扫一扫取景框
 * The scanner's view finder (zxing_viewfinder_view in activity_scan_merge): the area outside the
 * scan frame is dimmed, the frame's four corners are marked in cornerColor and a line in lineColor
 * runs down the frame over and over. scanFrameWidth/scanFrameHeight set the frame size; without
 * them the library's default frame is used.
 */
public class ScanFinderView extends ViewfinderView {

    private final int cornerColor;
    private final int lineColor;
    private final int scanFrameWidth;
    private final int scanFrameHeight;
    private final float cornerLength;
    private final float cornerWidth;
    private final float lineHeight;
    /**
     * Distance of the scan line below the frame's top.
     */
    private int lineOffset = 0;

    public ScanFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScanFinderView);
        cornerColor = typedArray.getColor(R.styleable.ScanFinderView_cornerColor, Color.WHITE);
        lineColor = typedArray.getColor(R.styleable.ScanFinderView_lineColor, Color.WHITE);
        scanFrameWidth = typedArray.getDimensionPixelSize(R.styleable.ScanFinderView_scanFrameWidth, 0);
        scanFrameHeight = typedArray.getDimensionPixelSize(R.styleable.ScanFinderView_scanFrameHeight, 0);
        typedArray.recycle();
        float density = getResources().getDisplayMetrics().density;
        cornerLength = 20 * density;
        cornerWidth = 4 * density;
        lineHeight = 2 * density;
    }

    @Override
    public void setCameraPreview(CameraPreview view) {
        super.setCameraPreview(view);
        // The preview crops its decoding area to this size, so the frame drawn here is where
        // codes are read.
        if (scanFrameWidth > 0 && scanFrameHeight > 0) {
            view.setFramingRectSize(new Size(scanFrameWidth, scanFrameHeight));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        refreshSizes();
        if (framingRect == null || previewSize == null) {
            return;
        }
        final Rect frame = framingRect;
        final int width = getWidth();
        final int height = getHeight();

        // 取景框外的遮罩
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // A frozen result is shown in the frame without the moving line.
            paint.setAlpha(CURRENT_POINT_OPACITY);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
            return;
        }

        // 四个角
        paint.setColor(cornerColor);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // 扫描线，每帧下移，到底后回到顶部
        paint.setColor(lineColor);
        canvas.drawRect(frame.left + cornerWidth, frame.top + lineOffset, frame.right - cornerWidth, frame.top + lineOffset + lineHeight, paint);
        lineOffset += Math.max(1, frame.height() / 60);
        if (lineOffset + lineHeight > frame.height()) {
            lineOffset = 0;
        }
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
