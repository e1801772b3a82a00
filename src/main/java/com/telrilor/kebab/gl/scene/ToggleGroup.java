/*
 * Keeps a set of ToggleButtons where only one is selected: the constructor selects the first.
 * select marks the given button, clears the rest and schedules a spark burst at the chosen
 * button's centre in the given scene.
 */
package com.telrilor.kebab.gl.scene;

import com.telrilor.kebab.behavior.SparkBurst;
import com.telrilor.kebab.behavior.TaskScheduler;

/**
 * Groups a set of {@link ToggleButton}s of which one is selected at a time.
 */
public class ToggleGroup {
	

	
	
	private ToggleButton[] toggles;
	
	public ToggleGroup(ToggleButton... toggles){
		
		this.toggles = toggles;
		
		for(int i = 0; i < this.toggles.length; i++){
			// With an empty argument list nothing is selected.
			if(i == 0){
				this.toggles[i].selected = true;
			}else{
				this.toggles[i].selected = false;
			}
		}
	}
	
	
	public void select(ToggleButton toggle, Scene scene){
		
		for(int i = 0; i < toggles.length; i++){
			// Matched by identity; a button that isn't a member leaves every member deselected and
			// schedules no burst.
			if(toggles[i] == toggle){
				toggles[i].selected = true;
				TaskScheduler.schedule(new SparkBurst(toggle.centerX, toggle.centerY,scene));
			}else{
				toggles[i].selected = false;
			}
		}
		
	}



	public void setAllEnabled(boolean e) {
		for(ToggleButton t : toggles){
			t.enabled = e;
		}
	}
}
