/*
 * Launcher activity that lets YoActivity build the engine, camera, save files and views, then
 * shows a ResourceLoader splash leading to "TitleScene" and starts KeepAliveService.
 */
package com.yodawnla.hey.scene;

import android.content.Intent;
import android.os.Bundle;

import com.yodawnla.hey.KeepAliveService;
import com.yodawnla.lib.YoActivity;

import unnamed.ResourceLoader;

/**
 * The launcher activity. Its first scene is the ResourceLoader splash, which loads every
 * resource and scene and then moves on to "TitleScene".
 */
public class HeyActivity extends YoActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ResourceLoader loader = new ResourceLoader(this, this, 1f, "TitleScene");
		// Makes the loader the current scene, so key presses reach it; this alone does not put it
		// on screen.
		setScene(loader);
		// Builds the loader's nodes before the engine is handed loader.sceneNodes on the next
		// line.
		loader.onLoad();
		engine.setScene(loader.sceneNodes);
		startService(new Intent(this, KeepAliveService.class));
	}
}
