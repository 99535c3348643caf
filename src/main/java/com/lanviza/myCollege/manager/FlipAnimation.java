/*
 * Animates a view turning about its vertical axis through a 3D camera, while pushing it away from
 * or pulling it toward the viewer. The camera is created in initialize, which the animation
 * framework calls before any frame. On each frame, applyTransformation builds a matrix from the
 * camera's rotation and depth.
 */
package com.lanviza.myCollege.manager;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class 
FlipAnimation extends Animation 
{		
	private final float fromDegrees;	
	private final float toDegrees;
	private final float centerX;
	private final float centerY;
	private final float depth;	
	private final boolean reverse;
	private Camera camera;

	public 
	FlipAnimation( final float fromDegrees, final float toDegrees,
			       final float centerX, final float centerY,
			       final boolean reverse )
	{		
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		this.depth = 310.0f;
		
		this.reverse = reverse;
	}

	@Override
	protected void 
	applyTransformation( final float interpolatedTime, final Transformation t )
	{
		// Linear interpolation: going from 0 to 90 degrees, an interpolatedTime of 0.5 gives 45.
		final float degrees = fromDegrees + ( toDegrees - fromDegrees ) * interpolatedTime;
		final float centerX = this.centerX;
		final float centerY = this.centerY;
		// The camera is null until initialize runs, so this method relies on the framework calling
		// initialize first.
		final Camera camera = this.camera;
		final Matrix matrix = t.getMatrix();		

		camera.save();
		
		//
		//  camera.translate(x, y, z);
		//  x-轴负号： 为左、正号： 为右； 
		//  y-轴负号： 为上、正号： 为下；
		//  z-轴负号：靠近屏幕、正号：离开屏幕；
		//
		
		if( reverse )
		{
			// Reverse moves the view away, from depth 0 at the start to 310 at the end. Otherwise
			// the view starts 310 deep and comes forward to 0.
			camera.translate( 0.0f, 0.0f, depth * interpolatedTime );		
		}
		else
		{
			camera.translate( 0.0f, 0.0f, depth * (1.0f - interpolatedTime ) );
		}

		camera.rotateY( degrees );

		camera.getMatrix( matrix );
		camera.restore();

		//
		//  调用Matrix对象，使摄像头rotate正常显示。
		//
		matrix.preTranslate( -centerX, -centerY );
		matrix.postTranslate( centerX, centerY );
	}
	
	@Override
	public void
	initialize( int width, int height, int parentWidth, int parentHeight )
	{
		super.initialize(width, height, parentWidth, parentHeight);
		
		this.camera = new Camera();
	}
}
