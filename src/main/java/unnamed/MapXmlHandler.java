/*
 * Builds the game board from a tile-map XML document as a SAX parser delivers its start tags. The
 * map tag sets the board size, and each layer tag bumps a layer counter and rewinds the position
 * to the top-left corner. Tiles in the first layer create owned or neutral cells and register them
 * with the CellManager singleton. Tiles in the second layer then add villagers, houses and
 * buildings to the cells already at the same positions. Tiles are laid out row by row, so the map
 * tag must come before any layer, and the cell layer before the object layer.
 */
package unnamed;

import android.util.Log;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class MapXmlHandler extends DefaultHandler{
	private GameScene map;
	private CellManager gameState;
	private PlayerManager playerManager;
	private TurnManager turnManager;
	private int width, height;
	/**
	 * layerIndex is 0 before any layer, 1 in the first and 2 in the second; tiles outside those
	 * two layers are skipped. currentX and currentY give the grid position of the next tile.
	 */
	private int layerIndex, currentX, currentY;
	
	public MapXmlHandler(GameScene map) {
		this.gameState = CellManager.getInstance();
		this.playerManager = PlayerManager.getInstance();
		this.turnManager = TurnManager.getInstance();
		this.currentX = 0;
		this.currentY = 0;
		this.layerIndex = 0;
		this.map = map;
	}
	
	// 开始
	@Override
	public final void startDocument() {
	}

	// 开始标签
    @Override
    public final void startElement(String uri, String localf, String qName, Attributes attributes) {
    	// Stays -1 for gid 7, which keeps trees off neutral cells of that kind.
    	int strength = -1;
    	
    	if (qName.equals("tile")) {
    		switch(this.layerIndex) {
        	case 1 :
        		// 放格子
        		int type = Integer.valueOf(attributes.getValue("gid"));
        		GridCell cell = null;
        		if (type > 0) {
        			cell = new GridCell(new MapTile(this.map, this.currentX, this.currentY, this.map.loadTiledTexture("Cell").getRegion()));
        			Log.w("XML", "put cell at : " + cell.getName());
        		}
        		switch(type) {
        		case 1 :
        		case 2 :
        		case 3 :
        		case 4 :
        		case 5 :
        		case 6 :
        			// Gids 1 to 6 give the owner gid-1 when that many players exist; with 3
        			// players, gid 2 gives owner 1, while gid 5 falls through to the random case.
        			if (type <= playerManager.getPlayerCount()) {
        				cell.setPlayerId(type-1);
        				strength = type;
        				break;
        			}
        			// 玩家数不足时随机分配归属
        		case 8 :
        		case 9 :
        			// The owner is drawn between -1 and the last player index; a draw of -1 leaves
        			// the cell neutral and also blocks a tree below.
        			strength = RandomUtil.nextInt(-1, playerManager.getPlayerCount() - 1);
        			cell.setPlayerId(strength);
            		break;
        		case 7 :
        			cell.setPlayerId(-1);
            		break;
        		// Gid 0 and gids above 9 end here. A gid above 9 still creates a cell, which keeps
        		// the owner it was built with and may get a tree.
        		default :
        			strength = 0;
        			break;
        		}
        		if (type > 0) {        			
        			// A cell with non-negative strength gets a tree when RandomUtil.nextInt(1, 5)
        			// returns 1.
        			if (strength >= 0 && RandomUtil.nextInt(1, 5) == 1) {
        				cell.putObject(TreeManager.getInstance().createObject());
        			}
        			cell.connectNeighbors();
        			this.gameState.addCell(cell);
        		}
        		// The position advances for every tile. With width 3, the tile after the one at x
        		// 2 goes to x 0 on the next row. Before the map tag width is 0, so every tile
        		// would start a new row.
        		this.currentX++;
        		if (this.currentX >= width) {
        			this.currentY++;
        			this.currentX = 0;
        		}
            	break;
        	case 2 :        		
            	// 放物件
        		type = Integer.valueOf(attributes.getValue("gid"));
        		Villager v;
        		Log.w("XML Loader", "object : " + Integer.toString(type) + " on grid : "
				+ Integer.toString(this.currentX) + ", " + Integer.toString(this.currentY));
        		if (type > 0 && this.gameState.getCellAt(this.currentX, this.currentY).getPlayerId() >= 0) {
        			// Each nonzero object needs a cell at the same coordinates from the tile
        			// layer. That cell's owner is passed to getPlayer, so objects on a cell left
        			// unowned (-1) are skipped.
        			cell = this.gameState.getCellAt(this.currentX, this.currentY);
        			int playerID = cell.getPlayerId();
        			// The TurnManager's current player is switched to each object's owner, so
        			// after loading it is the owner of the last object tile handled.
        			turnManager.setCurrentPlayer(playerID);
        			// Gids 15 to 18 add one to four villagers; 12 and any gid not listed are
        			// ignored.
        			switch(type) {
        			case 15 :
        				v = playerManager.getPlayer(playerID).createVillager();
        				cell.receiveVillager(v);
            			break;
        			case 16 :
        				v = playerManager.getPlayer(playerID).createVillager();
        				cell.receiveVillager(v);
        				v = playerManager.getPlayer(playerID).createVillager();
        				cell.receiveVillager(v);
                		break;
        			case 17 :
        				v = playerManager.getPlayer(playerID).createVillager();
        				cell.receiveVillager(v);
        				v = playerManager.getPlayer(playerID).createVillager();
        				cell.receiveVillager(v);
        				v = playerManager.getPlayer(playerID).createVillager();
        				cell.receiveVillager(v);
                		break;
        			case 18 :
        				v = playerManager.getPlayer(playerID).createVillager();
        				cell.receiveVillager(v);
        				v = playerManager.getPlayer(playerID).createVillager();
        				cell.receiveVillager(v);
        				v = playerManager.getPlayer(playerID).createVillager();
        				cell.receiveVillager(v);
        				v = playerManager.getPlayer(playerID).createVillager();
        				cell.receiveVillager(v);
                		break;
        			case 10 :
            			CellGroup belong = cell.getCellGroup();
            			// A house goes only on a cell in a group, once per group, and only at a
            			// position the group's cells map holds under the key "x,y", such as "4,2".
            			if (belong != null) {
            				// 现放房子位置有地块
            				int x = this.currentX, y = this.currentY;               							
    	            		// 该处无现成房子
    	            		if (belong.house == null) {
            					cell = (GridCell)belong.cells.get(new StringBuilder(Integer.toString(x)).append(",").append(Integer.toString(y)).toString());
            					// 该位置属于此格子组
            					if (cell != null) {                			
            						//放置房子
            						belong.house = CellObjectFactory.getInstance().obtainHouse(belong);                			
            						// The cell's current object, such as a tree from the cell
            						// layer, is removed first so the house takes its place. The
            						// group's income and readiness are then recomputed.
            						cell.removeCurrentObject();
            						cell.putObject(belong.house);
            						Log.d("CellGroup : " + belong.groupName, "place house at " + belong.house.getParentCell().getName());
            						belong.updateIncome();
            						belong.notifyIfReady();                			
		            			}                			
		            		}
                    	}            			
                		break;
        			case 11 :                			            	            	
                		// createBuilding is static, so the looked-up player object is not used to
                		// make the building.
                		cell.placeObject(playerManager.getPlayer(playerID).createBuilding(CellObjectType.CASTLE), true);
                		break;
        			case 13 :                			                		
                		cell.placeObject(playerManager.getPlayer(playerID).createBuilding(CellObjectType.GRANARY), true);
                		break;
        			case 14 :                			                		
                		cell.placeObject(playerManager.getPlayer(playerID).createBuilding(CellObjectType.FARM), true);
                		break;
        			}
        		}
        		this.currentX++;
        		if (this.currentX >= width) {
        			this.currentY++;
        			this.currentX = 0;
        		}
            	break;
        	}			
    	} else if (qName.equals("layer")) {
    		// 进入层级
    		this.layerIndex++;
    		this.currentX = 0;
    		this.currentY = 0;
    	} else if (qName.equals("map")) {
    		// 读取地图
    		width = Integer.valueOf(attributes.getValue("width"));
    		height = Integer.valueOf(attributes.getValue("height"));
    		this.map.setMapSize(width, height);    		
    		Log.i("XML Loader", "width = " + Integer.toString(width) + ", height = " + Integer.toString(height));
    	}         	
    }
	
	// 结束标签
        @Override
        public final void endElement(String uri, String localf, String qName) {     	
        }
	
	// 碰到字符
        @Override
        public final void characters(char ch[],int start,int length) {
        }   
}
