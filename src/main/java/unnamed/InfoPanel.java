/*
 * Builds and runs the game scene's side info panel. The constructor attaches the panel to
 * GameScene.detailLayer and creates six colored player indicators with labels, the end-turn and
 * option buttons, and the tip frame and tip text stored on GameScene. The info arrow slides the
 * panel out and back through two SlideAnimation objects, whose listeners lock the arrow's touch
 * area while they move. updatePlayerCounts and updatePlayerIndicators refresh the labels from
 * PlayerManager, and setVisible adds or drops the button touch areas along with the panel's
 * visibility.
 */
package unnamed;

import com.yodawnla.hey.R;

import java.util.Iterator;
import java.util.Map.Entry;

public final  class InfoPanel extends Sprite{
	public InfoPanel(final GameScene gc, float pX, float pY, TextureRegion texture) {
		super(170, 330, texture);
		gameScene = gc;
		gc.detailLayer.attachChild(this);
		infoArrow = new InfoArrow(this, 12, 46, gameScene.loadTexture("InfoArrow"));
		infoArrow.setEnabled(true);
		this.attachChild(infoArrow);
		// The hide listener goes with slideOut and the show listener with slideIn, so the arrow is
		// locked while either slide runs.
		AnimationListener hal = new InfoArrowHideListener(this);
		AnimationListener sal = new InfoArrowShowListener(this);
		// The same 170 as the panel's x in super(); it is slideOut's start value and slideIn's end
		// value, so the two slides mirror each other.
		float f = 170;
		slideOut = new SlideAnimation(0.4f, f, 740, hal);
		slideIn = new SlideAnimation(0.4f, 740f, f, sal);

		Font font = gameScene.getFont("White20");
		//draw player indicators
		gameScene.player1Indicator = new Sprite(70, 46, gameScene.loadTexture("PlayerIndicator"));
		gameScene.player1Indicator.setColor(0.93333334f, 0.92156863f, 0.7254902f);
		this.attachChild(gameScene.player1Indicator);

		//player1 turn information
		player1Label = new TextLabel(gameScene.player1Indicator.getX() + 13, gameScene.player1Indicator.getY() + 14,
				font, "Player1 x999");
		player1Label.setColor(0,0,0);
		this.attachChild(player1Label);

		//player2 turn information
		gameScene.player2Indicator = new Sprite(70, 90, gameScene.loadTexture("PlayerIndicator"));
		gameScene.player2Indicator.setColor(0.72156864f, 0.7294118f, 0.92941177f);
		this.attachChild(gameScene.player2Indicator);
		player2Label = new TextLabel(gameScene.player2Indicator.getX() + 13, gameScene.player2Indicator.getY() + 14,
				font, "Player2 x999");
		player2Label.setColor(0,0,0);
		this.attachChild(player2Label);
		
		//player3 turn information
		gameScene.player3Indicator = new Sprite(202,46, gameScene.loadTexture("PlayerIndicator"));
		gameScene.player3Indicator.setColor(0.7137255f,0.9372549f,0.72156864f);
		this.attachChild(gameScene.player3Indicator);
		player3Label = new TextLabel(gameScene.player3Indicator.getX() + 13, gameScene.player3Indicator.getY() + 14,
				font, "Player3 x999");
		player3Label.setColor(0,0,0);
		this.attachChild(player3Label);

		//player4 turn information
		gameScene.player4Indicator = new Sprite(202,90, gameScene.loadTexture("PlayerIndicator"));
		gameScene.player4Indicator.setColor(0.7137255f,0.9137255f,0.92941177f);
		this.attachChild(gameScene.player4Indicator);
		player4Label = new TextLabel(gameScene.player4Indicator.getX() + 13, gameScene.player4Indicator.getY() + 14,
				font, "Player4 x999");
		player4Label.setColor(0,0,0);
		this.attachChild(player4Label);

		//player5 turn information
		gameScene.player5Indicator = new Sprite(334, 46, gameScene.loadTexture("PlayerIndicator"));
		gameScene.player5Indicator.setColor(0.6f,0.42352942f,0.2f);
		this.attachChild(gameScene.player5Indicator);
		player5Label = new TextLabel(gameScene.player5Indicator.getX() + 13, gameScene.player5Indicator.getY() + 14,
				font, "Player5 x999");
		player5Label.setColor(0,0,0);
		this.attachChild(player5Label);

		//player6 turn information
		gameScene.player6Indicator = new Sprite(334, 90, gameScene.loadTexture("PlayerIndicator"));
		gameScene.player6Indicator.setColor(0.9490196f,0.60784316f,0.4627451f);
		this.attachChild(gameScene.player6Indicator);
		player6Label = new TextLabel(gameScene.player6Indicator.getX() + 13, gameScene.player6Indicator.getY() + 14,
				font, "Player6 x999");
		player6Label.setColor(0,0,0);
		this.attachChild(player6Label);

		Font font2 = gameScene.getFont("White20");

		TextButton statistic = new TextButton(65, 14, font2, gameScene.getResString(R.string.text_statistic));
		statistic.setColor(0,0,0); // black
		this.attachChild(statistic);

		//endturn bg
		endTurnButton = new EndTurnButton(this, 20, 335, gameScene.loadTexture("EndTurnBtn"));
		gameScene.detailLayer.attachChild(endTurnButton);
		gameScene.detailLayer.registerTouchArea(endTurnButton);
		//option button
		optionButton = new OptionButton(this, 20, 420, gameScene.loadTexture("OptionBtn"));
		gameScene.detailLayer.attachChild(optionButton);
		gameScene.detailLayer.registerTouchArea(optionButton);

		Font font3 = gameScene.getFont("White20");

		TextButton tb1 = new TextButton(35, 35, font3, gameScene.getResString(R.string.text_endTurn));
		// Centers the label horizontally; for example, a 120-wide button and 80-wide text give x =
		// (120 - 80) / 2 = 20.
		tb1.setPosition((endTurnButton.getWidth() - tb1.getWidth()) / 2.0f, 35);
		tb1.setColor(0,0,0); // black
		endTurnButton.attachChild(tb1);

		TextButton tb2 = new TextButton(40, 5, font3, gameScene.getResString(R.string.text_optionBtn));
		tb2.setColor(1,1,1); // white
		tb2.setPosition((optionButton.getWidth() - tb2.getWidth()) / 2.0f, 5);
		optionButton.attachChild(tb2);

		
		//frame
		gameScene.tipSprite = new Sprite(0, -5, gameScene.loadTexture("BlackDot"));
		gameScene.tipSprite.setScaleCenter(0,0);
		gameScene.tipSprite.setScaleXY(100, 6);
		gameScene.detailLayer.attachChild(gameScene.tipSprite);		
		
		//dynamic variable
		gameScene.tipText = new TextLabel(110, 15, gameScene.getFont("White20"), gameScene.getResString(R.string.text_11tech3));
		gameScene.tipText.setScaleCenter(0,0);
		gameScene.tipText.setScale(1.4f);
		gameScene.tipText.setText("");
		gameScene.tipSprite.setVisible(false);
		gameScene.detailLayer.attachChild(gameScene.tipText);
	}
	final GameScene gameScene;
	/**
	 * True at start because the panel begins on screen; the arrow reads it to choose between
	 * slide-out and show().
	 */
	boolean expanded = true;
	/**
	 * Guards setVisible so the three touch areas are registered or unregistered only once per
	 * change.
	 */
	private boolean buttonsAttached = false;
	/**
	 * Set by EndTurnButton on press and read on release.
	 */
	boolean turnEnding = false;
	/**
	 * Set by OptionButton on press and read on release.
	 */
	boolean optionPressed = false;
	Sprite infoArrow;
	SlideAnimation slideOut;
	private SlideAnimation slideIn;
	private TextLabel player1Label;
	private TextLabel player2Label;
	private TextLabel player3Label;
	private TextLabel player4Label;
	private TextLabel player5Label;
	private TextLabel player6Label;
	private Sprite endTurnButton;
	private Sprite optionButton;

	/**
	 * Registers, resets and then plays slideIn so it can be replayed, and marks the panel expanded
	 * at once, before the slide has finished.
	 */
	public final void show() {
		registerModifier(slideIn);
		slideIn.reset();
		slideIn.setPlaying(true);
		expanded = true;
	}
	/**
	 * Counts each player's cells by summing the sizes of all their cell groups, then writes "CPU X
	 * n" or "Player X n" to the label at that player's index. For example, an AI player at index 2
	 * with groups of 3 and 4 cells gets "CPU X 7" on player3Label. The switch has no label for
	 * indices above 5, so it skips them.
	 */
	public final void updatePlayerCounts() {
		int count = 0;
		PlayerManager pm = PlayerManager.getInstance();
		int pc = pm.getPlayerCount();
		for (int i = 0; i < pc; i++) {
			// Reset for each player so one player's count does not carry into the next.
			count = 0;
			Iterator<Entry<Integer, CellGroup>> it = pm.getPlayer(i).cellGroups.entrySet().iterator();
			while (it.hasNext()) {
				Entry<Integer, CellGroup> e = it.next();
				count += e.getValue().cells.size();
			}
			String str;
			if (PlayerManager.getInstance().getPlayer(i).ai) {
				str = "CPU X " + Integer.toString(count);
			} else {
				str = "Player X " + Integer.toString(count);
			}
			switch(i) {
			case 0:
				player1Label.setText(str);
				break;
			case 1:
				player2Label.setText(str);
				break;
			case 2:
				player3Label.setText(str);
				break;
			case 3:
				player4Label.setText(str);
				break;
			case 4:
				player5Label.setText(str);
				break;
			case 5:
				player6Label.setText(str);
				break;
			}
		}

	}
	/**
	 * Shows indicator and label 2 through N for N players. Player1's box is never hidden here, so
	 * a count of 1, or any count outside 2..6, leaves only that box visible.
	 */
	public final void updatePlayerIndicators() {
		// Hide all boxes first
		gameScene.player2Indicator.setVisible(false);
		player2Label.setVisible(false);
		gameScene.player3Indicator.setVisible(false);
		player3Label.setVisible(false);
		gameScene.player4Indicator.setVisible(false);
		player4Label.setVisible(false);
		gameScene.player5Indicator.setVisible(false);		
		player5Label.setVisible(false);		
		gameScene.player6Indicator.setVisible(false);		
		player6Label.setVisible(false);		
		// Show the boxes relative to the number of players
		switch(PlayerManager.getInstance().getPlayerCount()) {
		case 6:
			gameScene.player2Indicator.setVisible(true);
			player2Label.setVisible(true);

			gameScene.player3Indicator.setVisible(true);
			player3Label.setVisible(true);

			gameScene.player4Indicator.setVisible(true);
			player4Label.setVisible(true);

			gameScene.player5Indicator.setVisible(true);
			player5Label.setVisible(true);

			gameScene.player6Indicator.setVisible(true);
			player6Label.setVisible(true);

			break;
		case 5:
			gameScene.player2Indicator.setVisible(true);
			player2Label.setVisible(true);

			gameScene.player3Indicator.setVisible(true);
			player3Label.setVisible(true);

			gameScene.player4Indicator.setVisible(true);
			player4Label.setVisible(true);

			gameScene.player5Indicator.setVisible(true);
			player5Label.setVisible(true);
			break;			
		case 4:
			gameScene.player2Indicator.setVisible(true);
			player2Label.setVisible(true);

			gameScene.player3Indicator.setVisible(true);
			player3Label.setVisible(true);

			gameScene.player4Indicator.setVisible(true);
			player4Label.setVisible(true);
			break;
		case 3:
			gameScene.player2Indicator.setVisible(true);
			player2Label.setVisible(true);

			gameScene.player3Indicator.setVisible(true);
			player3Label.setVisible(true);
			break;
		case 2:
			gameScene.player2Indicator.setVisible(true);
			player2Label.setVisible(true);
			break;
		}

	}
	@Override
	public final void setVisible(boolean pIsVisible) {
		if (this.isVisible() != pIsVisible) {
			super.setVisible(pIsVisible);
			if (pIsVisible) {
				if (!buttonsAttached) {
					gameScene.detailLayer.registerTouchArea(endTurnButton);
					gameScene.detailLayer.registerTouchArea(optionButton);
					gameScene.detailLayer.registerTouchArea(infoArrow);
					buttonsAttached = true;
				}
			} else {
				if (buttonsAttached) {
					gameScene.detailLayer.unregisterTouchArea(endTurnButton);
					gameScene.detailLayer.unregisterTouchArea(optionButton);
					gameScene.detailLayer.unregisterTouchArea(infoArrow);
					buttonsAttached = false;
				}
			}
		}
	}
}
