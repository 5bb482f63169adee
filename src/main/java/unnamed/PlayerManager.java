/*
 * Keeps the ordered list of all players as a lazily created singleton, where a player's id equals
 * its index in the list. createPlayers fills the list and reset tears it down. startGame gives
 * every cell group a house and starting stock, ends every player's turn, then starts the turn of
 * the TurnManager's current player. The remaining queries read cell group counts to find who still
 * holds land.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

// 游戏中所有玩家数据统一管理
public final class PlayerManager {
	private static PlayerManager instance = null;
	private ArrayList players;		// 所有玩家
	private Player currentPlayer;	// 当前玩家
	private int playerIdCounter;	// 玩家ID
	/**
	 * Counts humans only, while getPlayerCount returns humans and AIs together.
	 */
	private int playerCount;		// 玩家数量（人类）
	private int aiCount;			// 玩家数量（AI）
	
	private PlayerManager() {
		players = new ArrayList();
		playerIdCounter = 0;
		playerCount = 0;
		aiCount = 0;
	}
	
	// 公共访问接口
	public static PlayerManager getInstance() {
		if (instance == null) {
			instance = new PlayerManager();
		}
		return instance;
	}
	
	// 根据传入ID取玩家
	public final Player getPlayer(int playerID) {
		// A negative id is not caught here; ArrayList.get throws IndexOutOfBoundsException for it.
		if (playerID >= players.size()) {
			return null;
		}
		return (Player)players.get(playerID);
	}
	
	// 创建玩家（玩家和AI均会创建）
	public final void createPlayers(int numP, int numAi, int AiL) {
		reset();
		
		// 先手玩家必为人类
		players.add(new Player(playerIdCounter));
		// numP must be at least 1, since one human is always made up front.
		numP--;
		playerIdCounter++;
		playerCount++;
		
		// Each pass draws 0 for a human or 1 for an AI. If that kind has run out, i and the id
		// counter are wound back and the pass is redone. With 2 humans and 1 AI, the first human
		// is id 0, and ids 1 and 2 go to the other human and the AI in random order.
		int r = RandomUtil.nextInt(0, 1);		
		int total = numP + numAi;
		int ai = numAi;
		int realCount = numP;
		for (int i = 0; i < total; i++) {				
			if (r == 0 && realCount > 0) {
				Log.e("PlayerManager", "PLAYER + 1");
				players.add(new Player(playerIdCounter));
				playerCount++;
				realCount--;
			} else if (r == 1 && ai > 0){
				Log.e("PlayerManager", "AI + 1");
				players.add(new AiPlayer(AiL, playerIdCounter));					
				aiCount++;
				ai--;
			} else {
				Log.e("PlayerManager", "r: " + Integer.toString(r) + " ,AICount: " + Integer.toString(ai) + " ,PlayerCount: " + Integer.toString(realCount));
				i--;
				playerIdCounter--;
			}
			playerIdCounter++;	
			r = RandomUtil.nextInt(0, 1);
			Log.e("PlayerManager1", "realCount: " + Integer.toString(playerCount) + " ,AICount: " + Integer.toString(ai) + " ,PlayerCountID: " + Integer.toString(playerIdCounter));
		}
	}
	
	// 取玩家数量（人类与AI之和）
	public final int getPlayerCount() {
		return players.size();
	}
	
	// 设定当前玩家
	public final void setCurrentPlayer(int playerID) {
		currentPlayer = getPlayer(playerID);
	}
	
	// 更新地块分数
	public final void startGame() {
		for (Object o: players) {
			Player player = (Player)o;
			Iterator i = player.cellGroups.entrySet().iterator();
			int groups = player.cellGroups.size();
			while (i.hasNext()) {
				Map.Entry entry = (Map.Entry)i.next();					
				CellGroup value = (CellGroup)entry.getValue();
				if (value.house == null) {
					value.placeHouse();
				}
				// AI strategy 1 gets 10, strategy 2 gets 30 minus twice the group count with a
				// floor of 15, strategy 3 gets 40, and any other strategy keeps its stock.
				if (value.player.ai) {
					int AiStrate = ((AiPlayer)value.player).strategy;
					switch(AiStrate) {
						case 1: value.stock = 10; break;
						
						case 2:
						value.stock = (30 - groups*2);
						if (value.stock <= 15) {
							value.stock = 15;
						}
						break;
						
						case 3: value.stock  = 40; break;
					}
				} else {
					// A player with id 2 and 3 groups gets 30 - 6 + 4 = 28; player 0 with 10
					// groups would get 10, which is raised to 15.
					value.stock = 30 - groups*2 + value.player.playerId*value.player.playerId;
					if (value.stock <= 15) {
						value.stock = 15;
					}
				}
			}
			player.endTurn();
		}
		// The TurnManager must already have a current player, such as the owner set while the map
		// loaded.
		TurnManager.getInstance().getCurrentPlayer().startNewTurn();
	}
	
	// 重置所有玩家信息
	public final void reset() {
		for (Object o: players) {
			((Player)o).reset();
		}
		
		players.clear();
		currentPlayer = null;
		
		playerIdCounter = 0;
		playerCount = 0;
		aiCount = 0;
	}
	
	public final void clear() {
		reset();
	}
	
	// 返回当前玩家
	public final Player getCurrentPlayer() {
		return currentPlayer;
	}

	// 所有人类玩家都无格子组
	public final boolean allHumanPlayersEmpty () {
		boolean result = false;
		int count = 0;
		for (Object o: players) {
			Player p = (Player)o;
			if (!p.ai) {
				if (p.cellGroups.size() == 0) {
					count++;
				}
				// Becomes true once the number of humans with no groups reaches the human count;
				// with no humans it stays false.
				if (count == playerCount) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	// 取有格子组的玩家
	public final Player findPlayerWithCells() {
		Player result = null;
		int count = 0;
		for (Object o: players) {
			Player p = (Player)o;
			if (p.cellGroups.size() == 0) {
				count++;
			} else {
				result = p;
			}
			// 玩家中有且仅有一人存在格子组
			if (count > (players.size()-2) && result != null) {
				return result;
			}
		}
		return null;
	}
}
