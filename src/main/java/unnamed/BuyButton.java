/*
 * Sprite button in the map purchase prompt. On release, it spends 100 gold from the save data to
 * unlock the current map and updates the gold label and lock icon, or it shows a not-enough-money
 * message.
 */
package unnamed;

import com.yodawnla.hey.R;

final class BuyButton extends Sprite {
	private MapSelectScene scene;

	BuyButton(MapSelectScene cs, float x, float y, TextureRegion2 r) {
		super(270, 260, r);
		scene = cs;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
        	 scene.playEffect("SeBuy");
        	 
        	 int real = 0;
        	 String value = scene.saveData.getString("gold");
        	 // Gold is kept as a string. "null" counts as no gold, and any other non-numeric text
        	 // would make Integer.valueOf throw.
        	 if(value.equals("null")) {
        		 real = 0;
        	 } else {
        		 real = Integer.valueOf(scene.saveData.getString("gold"));
        	 }
        	 
        	 // For example, 250 gold is saved as 150, while 80 gold leaves the saved value
        	 // unchanged.
        	 if(real >= 100) {
        		 real -= 100;
        		 scene.saveData.setAndSave("gold", Integer.toString(real));
        		 scene.saveData.setAndSave(scene.saveFileName, "1");
        		 scene.goldText.setText(Integer.toString(real));
        		 scene.lockIcon.setVisible(false);
        		 // Closes the prompt once the map is bought; without the gold it stays open to say so.
        		 scene.sceneNodes.clearChildScene();
        	 } else {
        		 scene.unlockText.setText(scene.getResString(R.string.text_noMoney));
        	 }
        	 
         }
         return true;
    }
}
