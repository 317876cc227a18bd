/*
 * ImageView that draws its bitmap as a circle with a white ring. Each onDraw crops the bitmap to a
 * centred square and scales it to the view width on both sides. It masks the square with a filled
 * circle and strokes the ring inside the mask, then draws the result at the canvas origin. The
 * drawable must be a BitmapDrawable, since it is cast. super.onDraw is not called, so padding and
 * scaleType have no effect, and the height does not affect the circle's size.
 */
package com.garberia.util.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class OvalImageView extends ImageView{

	static float borderWidth = 6f;
    static float circleOffset = -0.1f;
    
    public OvalImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalImageView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Log.d("test", "onDraw");
        Drawable drawable = getDrawable();
        // Zero sizes are skipped because creating or scaling a bitmap to 0 pixels throws.
        if (drawable == null)
		      return;

		  if (getWidth() == 0 || getHeight() == 0)
		      return;

        // A mutable ARGB_8888 copy is made on every draw.
        Bitmap b =  ((BitmapDrawable)drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);

        int w = getWidth(), h = getHeight();
        
        Log.d("test", "onDraw::w::" + w);


        // crop to a centred square
        int  width=b.getWidth(),height=b.getHeight();
        // Example: a 300×500 bitmap starts its crop at y = (500 - 300) / 2 = 100 and becomes
        // 300×300.
        if(height>width){
        	b=Bitmap.createBitmap(b, 0, (height-width)/2, width, width);
        }else if(height<width){
        	b=Bitmap.createBitmap(b, (width-height)/2, 0, height, height);
        }

        // Scaled to the view width on both sides, e.g. a width of 120 gives 120×120.
        if ( b.getWidth() != w || b.getHeight() != w)
            b = Bitmap.createScaledBitmap(b, w, w, true);
        Bitmap roundBitmap =    Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(roundBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, b.getWidth(), b.getHeight());
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // Clears the target to fully transparent, so everything outside the circle stays
        // see-through.
        canvas2.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.parseColor("#BAB399"));

        // Example for side 120: the centre is 60 - 0.1 = 59.9 and the radius 60 - 3 = 57.
        canvas2.drawCircle(b.getWidth() / 2 + circleOffset, b.getHeight() / 2 + circleOffset, b.getWidth() / 2 - borderWidth / 2, paint);

        // SRC_IN keeps bitmap pixels only where the circle was painted.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas2.drawBitmap(b, rect, rect, paint);


        //draw border
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // With SRC_IN again, the ring shows only over opaque pixels; a radius of 54 and a stroke
        // of 6 span 51 to 57, ending at the mask edge.
        canvas2.drawCircle(b.getWidth() / 2 + circleOffset, b.getWidth() / 2 + circleOffset, b.getWidth() / 2 - borderWidth,paint);

        //draw whole bitmap 
        canvas.drawBitmap(roundBitmap, 0f, 0f, null);
        

    }

}
