/*
 * Builds the story mode's day-select screen. It lays out a 5-by-2 grid of window buttons, lock
 * sprites, day-number and result labels, two book sprites, a gold counter, a story HUD and a paged
 * help HUD. onLoad must run first: it creates every node and ends with selectPage(1), which
 * relabels the grid for one of three pages. selectPage uses bindDayButton to turn each per-day
 * save entry ("1.xml" to "25.xml") into shown or hidden locks and result labels. onEnter re-runs
 * selectPage, refreshes the gold text and attaches a fresh story picture from a texture source
 * loaded on each entry. onExit unloads that source and detaches the picture.
 */
package unnamed;

import android.view.KeyEvent;

import com.yodawnla.hey.R;
import com.yodawnla.lib.YoActivity;

import java.util.ArrayList;

/**
 * Every node field below stays null until onLoad has run, so selectPage and onEnter depend on
 * onLoad having been called first.
 */
public final class StoryMapScene extends BaseScene {

		/**
		 * Ten window buttons form the grid. Row one sits at y 120 and row two at y 250, with
		 * columns at x 50, 190, 330, 470 and 610 (a 140 step); the fields are in left-to-right,
		 * top-to-bottom order.
		 */
		private Sprite windowOne;
		private Sprite windowTwo;
		private Sprite windowThree;
		private Sprite windowFour;
		private Sprite windowFive;
		private Sprite windowSix;
		private Sprite windowSeven;
		private Sprite storyWindowSlotMid;
		private Sprite storyWindowSlotMidLow;
		private Sprite storyWindowSlotRight;

		/**
		 * The two book sprites are moved by selectPage to sit over whichever windows the current
		 * page uses for story entries rather than days.
		 */
		private Sprite bookLarge;
		private Sprite bookSmall;

		/**
		 * Day-number label attached to each window in grid order; selectPage rewrites or hides the
		 * text per page.
		 */
		private TextLabel dayLabel01;
		private TextLabel dayLabel02;
		private TextLabel dayLabel03;
		private TextLabel dayLabel04;
		private TextLabel dayLabel05;
		private TextLabel dayLabel06;
		private TextLabel dayLabel07;
		private TextLabel dayLabel08;
		private TextLabel dayLabel09;
		private TextLabel dayLabel10;

		/**
		 * Result label under each window's number. bindDayButton shows it as "Day " plus the saved
		 * value, or hides it.
		 */
		private TextLabel dayStatus1;
		private TextLabel dayStatus2;
		private TextLabel dayStatus3;
		private TextLabel dayStatus4;
		private TextLabel dayStatus5;
		private TextLabel dayStatus6;
		private TextLabel dayStatus7;
		private TextLabel dayStatus8;
		private TextLabel dayStatus9;
		private TextLabel dayStatus10;

		/**
		 * Lock sprite on each window in grid order; it is hidden once the entry that gates that
		 * window is present in the save.
		 */
		Sprite lockOne;
		Sprite lockTwo;
		Sprite lockThree;
		Sprite lockFour;
		Sprite lockFive;
		Sprite lockSix;
		Sprite lockSeven;
		Sprite lockEight;
		Sprite lockNine;
		Sprite lockTen;

		TextLabel goldLabel;

		/**
		 * Null until the first onEnter; each onEnter replaces it and onExit detaches it.
		 */
		ClickableSprite storyPicture;

		HudLayer storyHud;
		HudLayer helpHud;
		/**
		 * Index into helpSprites of the help page currently meant to be shown; it starts at 0, the
		 * page left visible by onLoad.
		 */
		int helpPage = 0;
		/**
		 * Holds the seven help page sprites in page order, filled once by onLoad.
		 */
		ArrayList helpSprites = new ArrayList();
		
		/**
		 * Both page fields are set together by selectPage. selectedPage is the one onEnter passes
		 * back in to restore the page after returning to this scene.
		 */
		int pageIndex = 1;
		private int selectedPage = 1;
		
		/**
		 * The single save slot this screen reads: day results, gold and the rate flag all come
		 * from here.
		 */
		SaveFile saveData;
		
		TextLabel storyText;
		
		/**
		 * The page number between the two chevrons; its text is rewritten by selectPage.
		 */
		private TextLabel pageLabel;
		private Sprite infoArrowLeft;
		private Sprite infoArrowRight;
		
	
	public StoryMapScene( YoActivity pActivity )  
	{
			super( pActivity );
				
			// Fetched once at construction, so every later read in selectPage, onLoad and onEnter
			// goes through this same object.
			this.saveData = SaveFileManager.getInstance().getFile("Save1");
				
				this.createTexture( "TexturePackOther", "Bg", 2);
    				
				this.createTexture( "TexturePackOther", "Window", 7);
				this.createTexture( "TexturePackOther", "Book", 4);
				this.createTexture( "TexturePackOther", "Lock", 9);
				this.createTexture( "TexturePackOther", "CloseBtn", 6);
			
    			this.createTexture( "TexturePackOther", "InfoArrow", 8);
    			
    			this.createTexture( "TexturePackOther", "Star", 13);
				
				this.createTexture( "TexturePackGame", "BtnHelp", 1);
        	
        }

	    
	    /**
	     * Relabels the grid for page toPage and syncs locks, result labels and books with the
	     * save. Pages 1, 2 and 3 have cases; any other value only updates the page label and the
	     * two index fields. Each bindDayButton call pairs the save entry for day N with the result
	     * label of day N's own window and the lock of the next window. So clearing a day shows its
	     * result and unlocks the day after it.
	     */
	    void selectPage(int toPage) {
	    	
	    	this.pageLabel.setText(Integer.toString(toPage));
	    	selectedPage = toPage;
			this.pageIndex = toPage;
			
	    /////////////////////////////////
		//*	DISPLAY STAGE BUTTON   *//
		////////////////////////////////
			switch( pageIndex )
			{
			// On page 1, windows 1 and 8 carry no day number; the books are placed over them at
			// (60,115) and (340,245). Windows 2 to 7 show days 01 to 06, and windows 9 and 10 show
			// days 07 and 08.
			case( 1 ):		
				dayLabel01.setVisible( false );
				dayLabel02.setText( "01" );
				dayLabel03.setText( "02" );
				dayLabel04.setText( "03" );
				dayLabel05.setText( "04" );
				dayLabel06.setText( "05" );
				dayLabel07.setText( "06" );
				dayLabel08.setVisible( false );
				dayLabel09.setText( "07" );
				dayLabel10.setText( "08" );	
				
				// Scale is set only on page 1. onLoad calls selectPage(1) first, so all ten labels
				// already have scale 3 before pages 2 or 3 are shown.
				dayLabel01.setScale(3f);
				dayLabel02.setScale(3f);
				dayLabel03.setScale(3f);
				dayLabel04.setScale(3f);
				// dayLabel05 and dayLabel10 are made visible again because page 2 hides them.
				dayLabel05.setVisible( true );
				dayLabel05.setScale(3f);
				dayLabel06.setScale(3f);
				dayLabel07.setScale(3f);
				dayLabel08.setScale(3f);
				dayLabel09.setScale(3f);
				dayLabel10.setVisible( true );
				dayLabel10.setScale(3f);
				
				bookLarge.setPosition(60, 115);
				bookLarge.setVisible(true);
				bookSmall.setPosition(340, 245);
				
				// The first two windows on page 1 are never locked: the first story entry and day
				// 01 are open from the start.
				this.lockOne.setVisible( false );
				this.lockTwo.setVisible( false );
				
				// Status labels of the two story windows and of the day 01 window are hidden. The
				// day 01 label is then reset by the "1.xml" call below, which shows it if that
				// entry exists.
				dayStatus1.setVisible( false );
				dayStatus2.setVisible( false );
				
				dayStatus8.setVisible( false );
				
				
				// Example: if "1.xml" holds "5", dayStatus2 on window 2 reads "Day 5" and
				// lockThree on window 3 (day 02) is hidden. If it holds "null", the lock shows and
				// the label is hidden.
				bindDayButton( saveData.getString("1.xml"), lockThree, dayStatus2 );		
				bindDayButton( saveData.getString("2.xml"), lockFour, dayStatus3 );
				bindDayButton( saveData.getString("3.xml"), lockFive, dayStatus4 );
				bindDayButton( saveData.getString("4.xml"), lockSix, dayStatus5 );
				bindDayButton( saveData.getString("5.xml"), lockSeven, dayStatus6 );
				
				// Day 06 gates the story window 8 and the day 07 window 9. When its entry exists,
				// markInstalled is called on the save manager and the small book over window 8 is
				// shown. The same entry is bound again next to clear lockNine.
				if( bindDayButton( saveData.getString("6.xml"), lockEight, dayStatus7 ) == true )
				{
					saveManager.markInstalled();
					bookSmall.setVisible( true );
				}else {
					bookSmall.setVisible( false );
				}
				bindDayButton( saveData.getString("6.xml"), lockNine, dayStatus7 );
				bindDayButton( saveData.getString("7.xml"), lockTen, dayStatus9 );
				// Day 08 is the last window on this page, so there is no lock to open. Its entry
				// instead opens window 1 on page 2.
				bindDayButton( saveData.getString("8.xml"), null, dayStatus10 );
				break;
				
			// On page 2, window 5 and window 10 are the story slots, with the books moved to
			// (620,115) and (620,245) over them. Windows 1 to 4 show days 09 to 12, and windows 6
			// to 9 show days 13 to 16.
			case( 2 ):
				dayLabel01.setVisible( true );
				dayLabel01.setText( "09" );
				dayLabel02.setText( "10" );
				dayLabel03.setText( "11" );
				dayLabel04.setText( "12" );
				dayLabel05.setVisible( false );
				dayLabel06.setText( "13" );
				dayLabel07.setText( "14" );
				dayLabel08.setVisible( true );
				dayLabel08.setText( "15" );
				dayLabel09.setText( "16" );
				dayLabel10.setVisible( false );
				bookLarge.setPosition(620, 115 );
				bookSmall.setPosition(620, 245 );
				
				
				dayStatus5.setVisible( false );
				dayStatus10.setVisible( false );
				
				
				// Passing a null label makes bindDayButton return false whatever the save holds.
				// This call only drives lockOne from day 08, the last day on page 1.
				bindDayButton( saveData.getString("8.xml"), lockOne, null );
				bindDayButton( saveData.getString("9.xml"), lockTwo, dayStatus1 );
				bindDayButton( saveData.getString("10.xml"), lockThree, dayStatus2 );
				bindDayButton( saveData.getString("11.xml"), lockFour, dayStatus3 );
				// Day 12 gates both the story window 5 and the day 13 window 6. Its result decides
				// the large book's visibility, and the second call with the same entry clears
				// lockSix.
				if( bindDayButton( saveData.getString("12.xml"), lockFive, dayStatus4 ) == true)
				{
					bookLarge.setVisible( true );
				}else{
					bookLarge.setVisible( false );
				}
				bindDayButton( saveData.getString("12.xml"), lockSix, dayStatus4 );
				bindDayButton( saveData.getString("13.xml"), lockSeven, dayStatus6 );
				bindDayButton( saveData.getString("14.xml"), lockEight, dayStatus7 );
				bindDayButton( saveData.getString("15.xml"), lockNine, dayStatus8 );
				// Day 16 gates the story window 10, so its result shows or hides the small book
				// there.
				if( bindDayButton( saveData.getString("16.xml"), lockTen, dayStatus9 ) == true)
				{
					bookSmall.setVisible( true );
				}else{
					bookSmall.setVisible( false );
				}
				
				break;
			// On page 3, windows 1 to 9 show days 17 to 25, and only window 10 is a story slot.
			case( 3 ):
				dayLabel01.setVisible( true );
				dayLabel01.setText( "17" );
				dayLabel02.setText( "18" );
				dayLabel03.setText( "19" );
				dayLabel04.setText( "20" );
				dayLabel05.setVisible( true );
				dayLabel05.setText( "21" );
				dayLabel06.setText( "22" );
				dayLabel07.setText( "23" );
				dayLabel08.setVisible( true );
				dayLabel08.setText( "24" );
				dayLabel09.setText( "25" );
				dayLabel10.setVisible( false );
				// Page 3 never changes bookLarge's visibility, which may still be true from page
				// 2. Moving it to (1000,1000) keeps it out of the visible layout either way.
				bookLarge.setPosition( 1000, 1000 );
				bookSmall.setPosition( 620, 245 );
				
				dayStatus10.setVisible( false );
				
				
				// Day 16, the last on page 2, unlocks window 1 here, as day 08 does for page 2.
				bindDayButton( saveData.getString("16.xml"), lockOne, null );
				bindDayButton( saveData.getString("17.xml"), lockTwo, dayStatus1 );
				bindDayButton( saveData.getString("18.xml"), lockThree, dayStatus2 );
				bindDayButton( saveData.getString("19.xml"), lockFour, dayStatus3 );
				bindDayButton( saveData.getString("20.xml"), lockFive, dayStatus4 );
				bindDayButton( saveData.getString("21.xml"), lockSix, dayStatus5 );
				bindDayButton( saveData.getString("22.xml"), lockSeven, dayStatus6 );
				bindDayButton( saveData.getString("23.xml"), lockEight, dayStatus7 );
				bindDayButton( saveData.getString("24.xml"), lockNine, dayStatus8 );
				// Clearing day 25 calls markCleared on the save manager and shows the small book
				// over the final story window.
				if( bindDayButton( saveData.getString("25.xml"), lockTen, dayStatus9 ) == true)
				{
					saveManager.markCleared();
					bookSmall.setVisible( true );
				}else{
					bookSmall.setVisible( false );
				}
				break;
			}
		/////////////////////////////////
		//*	END DISPLAY STAGE BUTTON	 *//
		/////////////////////////////////
			
	    }

	    /**
	     * Applies one save entry to one window. The save is expected to give the string "null" for
	     * a missing entry. gameDay itself must not be a Java null, since equals is called on it.
	     * The result is true only when the entry exists and daypText is non-null. With a null
	     * daypText, callers get false even for a present entry, so they pass a label whenever the
	     * return value matters. Either sprite argument may be null and is then skipped.
	     */
	    private static boolean bindDayButton(String gameDay, Sprite lockSprite, TextLabel daypText) {
	        boolean cleared = false;

	        if (!gameDay.equals("null")) {
	            if (lockSprite != null) {
	                lockSprite.setVisible(false);
	            }

	            if (daypText != null) {
	                daypText.setText("Day " + gameDay);
	                daypText.setVisible(true);
	                cleared = true;
	            }
	        } else {
	            if (lockSprite != null) {
	                lockSprite.setVisible(true);
	            }

	            if (daypText != null) {
	                daypText.setVisible(false);
	            }
	        }

	        return cleared;
	    }

	    /**
	     * Starts a story day: GameScene is set up with level index 0 (story) and shown.
	     */
	    void setupAndBegin(int humans, int computers, int aiLevel, String mapName) {
	    	((GameScene) activity.getScene("GameScene")).setupGame(0, humans, computers, aiLevel, mapName);
	    	// setupGame runs before changeScene so the game scene is already configured when it
	    	// becomes active. The cast requires the scene registered as "GameScene" to be a
	    	// GameScene.
	    	changeScene("GameScene");
	    }

	    // Story frame f (0 to 14) goes with the text text_story{f+1}.
	    private static final int[] STORY_TEXTS = { R.string.text_story1, R.string.text_story2, R.string.text_story3,
	    	R.string.text_story4, R.string.text_story5, R.string.text_story6, R.string.text_story7, R.string.text_story8,
	    	R.string.text_story9, R.string.text_story10, R.string.text_story11, R.string.text_story12,
	    	R.string.text_story13, R.string.text_story14, R.string.text_story15 };

	    /**
	     * Puts the text of story frame f under the story picture.
	     */
	    void showStoryText(int frame) {
	    	// frame must be 0 to 14 or the array lookup throws ArrayIndexOutOfBoundsException. For
	    	// example, frame 4 gives text_story5.
	    	storyText.setText(getResString(STORY_TEXTS[frame]));
	    }
	    
	    ////////////////////////
		//*	LOAD SCENE	 *//
		///////////////////////
		@Override
		public final void onLoad()
		{
			// The background sprite spans the full screen size reported by the base scene.
			this.sceneNodes.setBackground( new Background(new Sprite( 0,0, this.screenWidth, this.screenHeight, this.loadTexture( "Bg" ) ) ) );
			
			//* CHEVRON BUTTON *//
			
			infoArrowLeft = new StoryPrevPageButton(this, 290,370, loadTexture("InfoArrow").flipped() );
			// With origin 0,0 the 1.2 scale keeps the arrow anchored at its given position. The
			// right arrow and the page label use the same setup.
			infoArrowLeft.setOrigin(0, 0);
			infoArrowLeft.setScale(1.2f);
			this.sceneNodes.attachChild( infoArrowLeft );
			this.sceneNodes.registerTouchArea( infoArrowLeft );
			
			
			infoArrowRight = new StoryNextPageButton(this, 430,370, loadTexture("InfoArrow") );
			infoArrowRight.setClickable(true);
			infoArrowRight.setOrigin(0, 0);
			infoArrowRight.setScale(1.2f);
			this.sceneNodes.attachChild( infoArrowRight );
			
			this.sceneNodes.registerTouchArea( infoArrowRight );
			
			// Starts at "1", matching the initial pageIndex and selectedPage values; selectPage
			// overwrites it.
			pageLabel = new TextLabel(380, 390,  this.getFont( "White20" ), "1");
			pageLabel.setOrigin(0, 0);
			pageLabel.setScale(3.0f);
			pageLabel.setColor( 0, 0, 0 );
			
			this.sceneNodes.attachChild( pageLabel );
			
			//* WINDOWS BUTTON *//
			
			//*-- WINDOW 1 --*//
			windowOne = new StorySlot1Button(this, 50, 120, this.loadTexture( "Window" ) );
			// Each window is both attached for drawing and registered as a touch area; without the
			// registration it would not receive touches.
			this.sceneNodes.attachChild( windowOne );
			this.sceneNodes.registerTouchArea( windowOne );
			
			//*-- WINDOW 2 --*//
			windowTwo = new StorySlot2Button(this, 190, 120, this.loadTexture( "Window" ) );
			this.sceneNodes.attachChild( windowTwo );
			this.sceneNodes.registerTouchArea( windowTwo );
			
			//*-- WINDOW 3 --*//
			windowThree = new StorySlot3Button(this, 330, 120, this.loadTexture( "Window" ) );
			this.sceneNodes.attachChild( windowThree  );
			this.sceneNodes.registerTouchArea( windowThree );
			
			//*-- WINDOW 4 --*//
			windowFour = new StorySlot4Button(this, 470, 120, this.loadTexture( "Window" ) );
			this.sceneNodes.attachChild( windowFour  );
			this.sceneNodes.registerTouchArea( windowFour );
			
			//*-- WINDOW 5 --*//
			windowFive = new StorySlot5Button(this, 610, 120, this.loadTexture( "Window" ) );
			this.sceneNodes.attachChild( windowFive  );
			this.sceneNodes.registerTouchArea( windowFive );
			
			//*-- WINDOW 6 --*//
			windowSix = new StorySlot6Button(this, 50, 250, this.loadTexture( "Window" ) );
			this.sceneNodes.attachChild( windowSix  );
			this.sceneNodes.registerTouchArea( windowSix );
			
			//*-- WINDOW 7 --*//
			windowSeven = new StorySlot7Button(this, 190, 250, this.loadTexture( "Window" ) );
			this.sceneNodes.attachChild( windowSeven  );
			this.sceneNodes.registerTouchArea( windowSeven );
			
			// The last three slots follow the same 140-pixel column step as windows 1 to 5 on the
			// second row.
			storyWindowSlotMid = new StorySlot8Button(this, 330, 250, this.loadTexture( "Window" ) );
			this.sceneNodes.attachChild( storyWindowSlotMid  );
			this.sceneNodes.registerTouchArea( storyWindowSlotMid );
			
			storyWindowSlotMidLow = new StorySlot9Button(this, 470, 250, this.loadTexture( "Window" ) );
			this.sceneNodes.attachChild( storyWindowSlotMidLow  );
			this.sceneNodes.registerTouchArea( storyWindowSlotMidLow );
			
			storyWindowSlotRight = new StorySlot10Button(this, 610, 250, this.loadTexture( "Window" ) );
			this.sceneNodes.attachChild( storyWindowSlotRight  );
			this.sceneNodes.registerTouchArea( storyWindowSlotRight );
			
			//* BACK BUTTON *//
			final StoryBackToTitleButton		backButton	= new StoryBackToTitleButton(this, 50, 385, this.loadTexture( "BtnRock" ) );
			this.sceneNodes.attachChild( backButton  );
			this.sceneNodes.registerTouchArea( backButton );
					
						//*-- LABEL
						TextButton backLable = new TextButton( 65, 15, this.getFont( "White20" ), this.getResString(R.string.text_back) );
						backLable.setColor( 0, 0, 0 );
						backLable.setScale(2f);
						// Centers the label horizontally: for a 200-wide button and an 80-wide
						// label, x = (200 - 80) / 2 = 60.
						backLable.setPosition( (backButton.getWidth() - backLable.getWidth())/2, 15 );
						backButton.attachChild( backLable );
			
			//* RATE BUTTON *//
			if( !saveData.getString("rate").equals("true") ){
				final RateButton		rateButton	= new RateButton(this, 550, 385, this.loadTexture( "BtnRock" ) );
				this.sceneNodes.attachChild( rateButton  );
				this.sceneNodes.registerTouchArea( rateButton );
						
							//*-- LABEL
							TextButton rateLabel = new TextButton( 65, 15, this.getFont( "White20" ), this.getResString(R.string.text_rate) );
							rateLabel.setColor( 0, 0, 0 );
							rateLabel.setScale(2f);
							rateLabel.setPosition( (rateButton.getWidth() - rateLabel.getWidth())/2, 15 );
							rateButton.attachChild( rateLabel );
							
							TextButton rateDescLabel = new TextButton( 0, 0, this.getFont( "White20" ), this.getResString(R.string.text_rateDesc) );
							rateDescLabel.setColor( 0, 0, 0 );
							rateDescLabel.setPosition( (rateButton.getWidth() - rateDescLabel.getWidth())/2, 55 );
							rateButton.attachChild( rateDescLabel );
			}				
							
			//*-- BOOK
			bookLarge = new Sprite(70, 115, this.loadTexture( "Book" ) );
			this.sceneNodes.attachChild( bookLarge );
			bookSmall = new Sprite(210, 245, this.loadTexture( "Book" ) );
			this.sceneNodes.attachChild( bookSmall );
			
			//* STAGE BUTTON DESCRIPTION *//
					
			//*-- STAGE LABEL 01 --*//
			dayLabel01 = new TextLabel(45, 25,  this.getFont( "White20" ), "01");
			dayLabel01.setColor( 0, 0, 0 );
			this.windowOne.attachChild( dayLabel01 );
			
			//*-- STAGE LABEL 02 --*//
			dayLabel02 = new TextLabel(45, 25,  this.getFont( "White20" ), "02");
			dayLabel02.setColor( 0, 0, 0 );
			this.windowTwo.attachChild( dayLabel02 );
			
			//*-- STAGE LABEL 03 --*//
			dayLabel03 = new TextLabel(45, 25,  this.getFont( "White20" ), "03");
			dayLabel03.setColor( 0, 0, 0 );
			this.windowThree.attachChild( dayLabel03 );
			
			//*-- STAGE LABEL 04 --*//
			dayLabel04 = new TextLabel(45, 25,  this.getFont( "White20" ), "04");
			dayLabel04.setColor( 0, 0, 0 );
			this.windowFour.attachChild( dayLabel04 );
			
			//*-- STAGE LABEL 05 --*//
			dayLabel05 = new TextLabel(45, 25,  this.getFont( "White20" ), "05");
			dayLabel05.setColor( 0, 0, 0 );
			this.windowFive.attachChild( dayLabel05 );
			
			//*-- STAGE LABEL 06 --*//
			dayLabel06 = new TextLabel(45, 25,  this.getFont( "White20" ), "06");
			dayLabel06.setColor( 0, 0, 0 );
			this.windowSix.attachChild( dayLabel06 );
			
			//*-- STAGE LABEL 07 --*//
			dayLabel07 = new TextLabel(45, 25,  this.getFont("White20"), "07");
			dayLabel07.setColor( 0, 0, 0 );
			this.windowSeven.attachChild( dayLabel07 );
			
			dayLabel08 = new TextLabel(45, 25,  this.getFont("White20"), "08");
			dayLabel08.setColor( 0, 0, 0 );
			this.storyWindowSlotMid.attachChild( dayLabel08 );
			
			dayLabel09 = new TextLabel(45, 25,  this.getFont("White20"), "09");
			dayLabel09.setColor( 0, 0, 0 );
			this.storyWindowSlotMidLow.attachChild( dayLabel09 );
			
			dayLabel10 = new TextLabel(45, 25,  this.getFont("White20"), "10");
			dayLabel10.setColor( 0, 0, 0 );
			this.storyWindowSlotRight.attachChild( dayLabel10 );
			
			//* STAGE BUTTON STATUS *//
					
			//*-- STAGE STATUS 01 --*//
			dayStatus1 = new TextLabel(30, 65,  this.getFont( "White20" ), "Day 999");
			dayStatus1.setColor( 0, 0, 0 );
			this.windowOne.attachChild( dayStatus1 );
			
			//*-- STAGE STATUS 02 --*//
			dayStatus2 = new TextLabel(30, 65,  this.getFont( "White20" ), "Day 999");
			dayStatus2.setColor( 0, 0, 0 );
			this.windowTwo.attachChild( dayStatus2 );
			
			//*-- STAGE STATUS 03 --*//
			dayStatus3 = new TextLabel(30, 65,  this.getFont( "White20" ), "Day 999");
			dayStatus3.setColor( 0, 0, 0 );
			this.windowThree.attachChild( dayStatus3 );
			
			//*-- STAGE STATUS 04 --*//
			dayStatus4 = new TextLabel(30, 65,  this.getFont( "White20" ), "Day 999");
			dayStatus4.setColor( 0, 0, 0 );
			this.windowFour.attachChild( dayStatus4 );
			
			//*-- STAGE STATUS 05 --*//
			dayStatus5 = new TextLabel(30, 65,  this.getFont( "White20" ), "Day 999");
			dayStatus5.setColor( 0, 0, 0 );
			this.windowFive.attachChild( dayStatus5 );
			
			//*-- STAGE STATUS 06 --*//
			dayStatus6 = new TextLabel(30, 65,  this.getFont( "White20" ), "Day 999");
			dayStatus6.setColor( 0, 0, 0 );
			this.windowSix.attachChild( dayStatus6 );
			
			//*-- STAGE STATUS 07 --*//
			dayStatus7 = new TextLabel(30, 65,  this.getFont("White20"), "Day 999");
			dayStatus7.setColor( 0, 0, 0 );
			this.windowSeven.attachChild( dayStatus7 );
			
			dayStatus8 = new TextLabel(30, 65,  this.getFont("White20"), "Day 999");
			dayStatus8.setColor( 0, 0, 0 );
			this.storyWindowSlotMid.attachChild( dayStatus8 );
			
			dayStatus9 = new TextLabel(30, 65,  this.getFont("White20"), "Day 999");
			dayStatus9.setColor( 0, 0, 0 );
			this.storyWindowSlotMidLow.attachChild( dayStatus9 );
			
			dayStatus10 = new TextLabel(30, 65,  this.getFont("White20"), "Day 999");
			dayStatus10.setColor( 0, 0, 0 );
			this.storyWindowSlotRight.attachChild( dayStatus10 );
			
			
			// Locks start visible at (15,0) inside each window; selectPage decides which ones
			// stay.
			lockOne = new Sprite( 15, 0, this.loadTexture( "Lock" ) );
			this.windowOne.attachChild( lockOne );
			
			lockTwo = new Sprite( 15, 0, this.loadTexture( "Lock" ) );
			this.windowTwo.attachChild( lockTwo );
			
			lockThree = new Sprite( 15, 0, this.loadTexture( "Lock" ) );
			this.windowThree.attachChild( lockThree );
			
			lockFour = new Sprite( 15, 0, this.loadTexture( "Lock" ) );
			this.windowFour.attachChild( lockFour );
			
			lockFive = new Sprite( 15, 0, this.loadTexture( "Lock" ) );
			this.windowFive.attachChild( lockFive );
			
			lockSix = new Sprite( 15, 0, this.loadTexture( "Lock" ) );
			this.windowSix.attachChild( lockSix );
			
			lockSeven = new Sprite( 15, 0, this.loadTexture( "Lock" ) );
			this.windowSeven.attachChild( lockSeven );
			
			lockEight = new Sprite( 15, 0, this.loadTexture( "Lock" ) );
			this.storyWindowSlotMid.attachChild( lockEight );
			
			lockNine = new Sprite( 15, 0, this.loadTexture( "Lock" ) );
			this.storyWindowSlotMidLow.attachChild( lockNine );
			
			lockTen = new Sprite( 15, 0, this.loadTexture( "Lock" ) );
			this.storyWindowSlotRight.attachChild( lockTen );
			
			Sprite 					goldSprite     	= new Sprite(60, 30, this.loadTexture( "Star" ) );
			goldSprite.setOrigin(0, 0);
			goldSprite.setScale(1.2f);
			this.sceneNodes.attachChild( goldSprite  );
			
			this.goldLabel = new TextLabel(85, 15,  this.getFont( "White20" ), "9999999");
			this.goldLabel.setColor( 0, 0, 0 );
			// A missing gold entry is read as "null" and shown as "0"; onEnter repeats this check
			// on each entry.
			if (saveData.getString("gold").equals("null") ) {
				this.goldLabel.setText("0");
			} else {
				this.goldLabel.setText( saveData.getString("gold"));
			}
			this.goldLabel.setScale(2f);
			
			// The gold label is a child of the star, so (85,15) places it to the right of the
			// icon.
			goldSprite.attachChild( goldLabel );
			
			/////////////////////////
			//*	HELP BUTTON		*//
			/////////////////////////
			Sprite 					helpButton     	= new HelpButton(this, 680, 25, this.loadTexture( "BtnHelp" ) );
			this.sceneNodes.attachChild( helpButton  );
			this.sceneNodes.registerTouchArea( helpButton );
				//*-- HELP LABEL --*//
				TextButton 			helpLabel   	= new TextButton( -115, 30,  this.getFont( "White20" ), this.getResString(R.string.text_btnHelp) );
				helpLabel.setScale(1.3f);
				helpLabel.setColor( 0, 0, 0 );
				
				helpButton.attachChild( helpLabel );
			///////////////////////////
			//*	END HELP BUTTON	 *//
			///////////////////////////

			///////////////////////////
			//*	START STORY HUD	 *//
			///////////////////////////
			this.storyHud = new HudLayer( activity.getCamera() );
    		// The story HUD gets a grey backdrop and holds the story text, the next button and,
    		// after onEnter, the story picture.
    		this.storyHud.setBackground( new ColorValue( 0.33f, 0.33f, 0.33f ) );

					
    		// Opens with text_story5; showStoryText replaces it with the text for whichever frame
    		// is chosen.
    		this.storyText = new TextLabel( 100, 360,  this.getFont( "White20" ), this.getResString(R.string.text_story5) );
    		this.storyText.setScale(1.2f);
    		this.storyHud.attachChild( this.storyText );
    		
			final StoryNextButton	nextButton		= new StoryNextButton(this, 310, 410, this.loadTexture( "BtnRock" ) );
			this.storyHud.attachChild( nextButton  );
			this.storyHud.registerTouchArea( nextButton );

						//*-- LABEL
						TextButton nextLabel = new TextButton( 75, 15, this.getFont( "White20" ), this.getResString(R.string.text_next) );
						nextLabel.setColor( 0, 0, 0 );
						nextLabel.setScale(2f);
						nextLabel.setPosition( (nextButton.getWidth() - nextLabel.getWidth())/2, 15 );
						nextButton.attachChild( nextLabel );
						
			///////////////////////////
			//*	END START STORY HUD	 *//
			///////////////////////////
			
			
			///////////////////////////
			//*	START HELP HUD	 *//
			///////////////////////////
			
			this.helpHud = new HudLayer( activity.getCamera() );
					
			//*-- BUTTON CLOSE --*//
			final StoryHelpCloseButton		closeButton		= new StoryHelpCloseButton(this, 730, 20, this.loadTexture( "CloseBtn" ) );
			closeButton.setScale(1.8f);
			this.helpHud.attachChild( closeButton  );
			this.helpHud.registerTouchArea( closeButton );
			
			//*-- BUTTON LEFT --*//
			Sprite prevInfoButton = new StoryHelpPrevPageButton(this, 16, 206, this.loadTexture( "InfoArrow" ).flipped() );
			// The previous-page arrow starts unclickable because helpPage starts at 0, the first
			// help page.
			prevInfoButton.setClickable(false);
			this.helpHud.attachChild( prevInfoButton );
			this.helpHud.registerTouchArea( prevInfoButton );
			
			//*-- BUTTON RIGHT --*//
			Sprite nextInfoButton = new StoryHelpNextPageButton(this, 743, 206, this.loadTexture( "InfoArrow" ) );
			this.helpHud.attachChild( nextInfoButton );
			this.helpHud.registerTouchArea( nextInfoButton );

			Sprite blackDot = new StoryHelpBackdrop(this, 400, 240, this.loadTexture( "BlackDot" ) );
			// A single texture scaled by 100 horizontally and 60 vertically becomes the help
			// backdrop. It is also registered as a touch area, so touches on it reach
			// StoryHelpBackdrop.
			blackDot.setScale( 100, 60 );
			this.helpHud.attachChild( blackDot );
			this.helpHud.registerTouchArea( blackDot );
			blackDot.setZIndex(-1);

			// Setup the HELP sprites

				Sprite help1 = new Sprite( 145, 149, this.loadTexture("Help1") );
				// List order is page order, and only help1 starts visible, matching helpPage 0.
				this.helpHud.attachChild( help1  );
				helpSprites.add( help1 );
				help1.setScale(1.3f);
	
				Sprite help2 = new Sprite( 188, 114, this.loadTexture("Help2") );
				this.helpHud.attachChild( help2  );
				help2.setVisible(false);
				helpSprites.add( help2 );
				help2.setScale(1.3f);
	
				Sprite help3 = new Sprite( 190, 171, this.loadTexture("Help3") );
				this.helpHud.attachChild( help3  );
				help3.setVisible(false);
				helpSprites.add( help3 );
				help3.setScale(1.3f);
	
				Sprite help4 = new Sprite( 130, 112, this.loadTexture("Help4") );
				this.helpHud.attachChild( help4  );
				help4.setVisible(false);
				helpSprites.add( help4 );
				help4.setScale(1.3f);
	
				Sprite help5 = new Sprite( 115, 168, this.loadTexture("Help5") );
				this.helpHud.attachChild( help5  );
				help5.setVisible(false);
				helpSprites.add( help5 );
				help5.setScale(1.3f);
	
				Sprite help6 = new Sprite( 251, 121, this.loadTexture("Help6") );
				this.helpHud.attachChild( help6  );
				help6.setVisible(false);
				helpSprites.add( help6 );
				help6.setScale(1.3f);
	
				Sprite help7 = new Sprite( 166, 165, this.loadTexture("Help7") );
				this.helpHud.attachChild( help7  );
				help7.setVisible(false);
				helpSprites.add( help7 );
				help7.setScale(1.3f);
			
					
			// The help HUD is fully built but hidden until something makes it visible.
			this.helpHud.setVisible(false);		
			// Reorders the HUD's children by zIndex so the backdrop's -1 takes effect relative to
			// the buttons and help pages.
			this.helpHud.sortChildren( );
			
			// This call must come last, because it touches the labels, locks and books created
			// above and would fail on any still null.
			selectPage(1);
		}
		////////////////////////
		//*	END LOAD SCENE	 *//
		///////////////////////
		
		@Override
	    public final boolean onKeyDown( final int pKeyCode, final KeyEvent pEvent ) 	
	    {
			boolean handled = false;
			
			
		    	// Only the back key's down action is consumed, returning to the title scene. Any
		    	// other key returns false so it stays unhandled here.
		    	if ( (pKeyCode == KeyEvent.KEYCODE_BACK) && (pEvent.getAction() == KeyEvent.ACTION_DOWN) ) 
		    	{
		    		this.changeScene("TitleScene" );
	    			handled = true;
		    	}
			
		    return handled;
	    }
		
		/////////////////////
		//*	ON ENTER	 *//
		///////////////////
		
		@Override
		public final void onEnter( )
		{
			
		    // The music is started only when not already playing, so re-entering from another
		    // scene that keeps it playing does not restart it.
		    if( this.getMusic("MusicOp").isPlaying() == false )
		    {
        		this.playMusic( "MusicOp" );       			
		    }
		    // Re-binding the remembered page makes days cleared since the last visit show their
		    // results and unlocked windows.
		    selectPage(this.selectedPage);
		    // The gold text is refreshed on every entry because gold can change while the scene is
		    // away; "null" again shows as "0".
		    if (saveData.getString("gold").equals("null") ) {
		    	this.goldLabel.setText("0");
			} else {
				
				
				this.goldLabel.setText( saveData.getString("gold"));
				
			}
		    
		    // storyPicture is created here, not in onLoad. The story slot buttons call setFrame on
		    // it, so they depend on onEnter having run. A new storyPicture is attached to storyHud
		    // on each entry.
		    this.loadTextureSource("TexturePackStory", "storyTexture.xml");
			this.createTiledTexture("TexturePackStory", "Story", 0, 3, 5);
			this.storyPicture = new ClickableSprite(230, 110, loadTiledTexture("Story") );
    	    this.storyPicture.setScale(2.1f);
    	    this.storyHud.attachChild( this.storyPicture );
    	    
		}
		////////////////////////
		//*	END ON ENTER	 *//
		///////////////////////
		
		////////////////////
		//*	ON EXIT	 *//
		///////////////////
		
		@Override
		public final void onExit( )
		{
				// This undoes onEnter: the texture source is released and the picture detached, so
				// repeated entries do not stack pictures on storyHud.
				unloadTextureSource("TexturePackStory");
				this.removeEntity(storyPicture);
		}
		//////////////////////
		//*	END ON EXIT	 *//
		/////////////////////
		
}
