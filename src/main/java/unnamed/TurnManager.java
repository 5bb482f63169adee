/*
 * Rotates turns among the PlayerManager's players as a lazily created singleton, keeping the
 * current player and its index. startTurn runs turns on behalf of AI players and players with no
 * cell groups, advancing with nextPlayer until a human with groups is reached and started.
 * nextPlayer ends the old player's turn and keeps PlayerManager's current player in step, but does
 * not start the new player's turn.
 */
package unnamed;

import android.util.Log;

public final class TurnManager {
	private static TurnManager instance = null;
	private PlayerManager playerManager;
	private int playerCount;
	private Player currentPlayer;
	private int currentIndex;

	private TurnManager() {
		playerManager = PlayerManager.getInstance();
		// playerCount is taken when the instance is first made. reset must be called
		// after players are created, or nextPlayer wraps at a stale count.
		playerCount = this.playerManager.getPlayerCount();
	}
	
	// 公共访问接口
	public static TurnManager getInstance() {
		if (instance == null) {
			instance = new TurnManager();
		}
		return instance;
	}

	// AI模式(进攻/防守)
	private void startCurrentTurn() {
		Player p = this.currentPlayer;
		p.startNewTurn();
		if (p.ai) {
			AiPlayer cp = (AiPlayer)p;					
			// Strategies 1 and 2 run partial routines, 3 and 4 run everything, and only 4 sets
			// easy mode; any other value just starts the turn.
			switch(cp.strategy) {
				case 1:
					cp.easyMode = false;
					cp.manageVillagersLite();
					cp.manageCellsLite();
					break;
					
				case 2:
					cp.easyMode = false;
					cp.moveIdleVillagers();
					cp.placeFreeVillagers();
					break;
					
				case 3:
					cp.easyMode = false;
					cp.runAll();
					break;					

				case 4:
					cp.easyMode = true;
					cp.runAll();
					break;
			}							
		}

	}
	
	// 设定当前玩家
	public final void setTurn(int playerID) {
		setCurrentPlayer(playerID);
	}
	
	public final void setCurrentPlayer(int playerID) {
		this.currentPlayer = this.playerManager.getPlayer(playerID);
		this.currentIndex = playerID;
	}

	// 进入下一玩家回合 
	public final void nextPlayer() {
		this.currentIndex++;
		// With 3 players, index 2 wraps to 0.
		if (this.currentIndex >= this.playerCount) {
			this.currentIndex = 0;
		}
		this.currentPlayer.endTurn();
		Log.i("ActingPlayer", Integer.toString(this.currentIndex));
		this.currentPlayer = this.playerManager.getPlayer(this.currentIndex);
		this.playerManager.setCurrentPlayer(this.currentIndex);
	}
	
	public final void endTurn() {
		// Only advances the turn; startTurn must follow to begin the next player's turn.
		nextPlayer();
	}
	
	public final Player getCurrentPlayer() {
		return this.currentPlayer;
	}
	
	public final int getCurrentIndex() {
		return this.currentIndex;
	}
	
	public final void startTurn() {
		// 当前玩家为AI或无格子组时，代为执行其回合并轮到下一玩家
		// 若所有人类玩家皆无格子组，则只执行当前回合后返回
		while (this.currentPlayer.ai || this.currentPlayer.cellGroups.size() == 0) {			
			if (!this.currentPlayer.ai && this.playerManager.allHumanPlayersEmpty()) {
				startCurrentTurn();
				return;
			}
			startCurrentTurn();
			
			nextPlayer();			
		}
	
		startCurrentTurn();		
	}

	// 更新玩家数信息
	public final void reset() {
		this.playerCount = this.playerManager.getPlayerCount();
	}
}
