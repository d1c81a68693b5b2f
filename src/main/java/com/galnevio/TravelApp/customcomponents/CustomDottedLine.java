/*
 * Draws a horizontal row of filled dots in the introductory text color, each of radius 4, centered
 * 6 pixels down and 20 pixels apart. Every constructor calls init, which builds the paint and dash
 * effect that onDraw then uses on each pass.
 */
package com.galnevio.TravelApp.customcomponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.galnevio.TravelApp.R;

public class CustomDottedLine extends View {

    
	private Paint paint;

	private PathEffect effects;

	private Path path;

	private float density;

	

	public CustomDottedLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

	}

	public CustomDottedLine(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	public CustomDottedLine(Context context) {
		super(context);
		init(context);
		
	}

	private void init(Context context) {
		paint = new Paint();

		paint.setColor(context.getResources().getColor(R.color.introductory_text_color));

		effects = new DashPathEffect(new float[] { 5, 5 }, 1);

		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setPathEffect(effects);

		paint.setStyle(Paint.Style.FILL);
		// Draw a row of small dots along the view
		for (int i = 0; i < 10000; i = i + 20) {
			// Centers fall at x = 6, 26, 46 and so on up to 9986, giving 500 dots; the canvas
			// clips any that lie past the view's width.
			canvas.drawCircle(i + 6, 6, 4, paint);
		}
		// Asks for another draw at the end of each pass, so onDraw keeps running while the view is
		// shown.
		invalidate();
	}
}
