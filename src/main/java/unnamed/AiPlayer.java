/*
 * Runs a computer player by scanning its cell groups and villagers and choosing, per group, where
 * to spend stock on new villagers, buildings and sea cells. Each pass copies an inherited map's
 * values into a private list, walks that copy, and starts over when the inherited
 * cellGroupsChanged or villagersChanged flag is raised during the pass, clearing the flag first.
 * Before acting on a group it calls setCurrentCellGroup, and it resets that to null once the pass
 * ends. runAll chains checkVillagers, processCells and a sea-claiming sweep; the other
 * package-level entry points apply variants of the same steps. Stock is taken up front with
 * consumeStock and mostly returned with addStock when no target cell turns up.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AiPlayer extends Player
{
  /**
   * Copy of this player's CellGroup values, rebuilt by collectCells, so a pass walks a stable list
   * while cellGroupsChanged reports changes to the real map.
   */
  private ArrayList cells = new ArrayList();
  /**
   * When set, checkVillagers uses a smaller random range and placeBuildings charges different
   * amounts for farms and castles.
   */
  boolean easyMode = false;
  /**
   * Holds the difficulty passed to the constructor.
   */
  public int strategy = 1;
  /**
   * Copy of the inherited villagers map's values, rebuilt by collectVillagers at the start of each
   * villager pass.
   */
  private ArrayList villagers2 = new ArrayList();

  /**
   * Flags the player as AI through the inherited ai field and keeps the difficulty in strategy;
   * the id goes to Player.
   */
  public AiPlayer(int difficulty, int id)
  {
    super(id);
    this.ai = true;
    this.strategy = difficulty;
  }

  /**
   * Moves the villager to the wild cell that the group picks for its level. It is lifted off its
   * current cell before the target receives it, then paused. Nothing happens when no such cell
   * exists.
   */
  private static void assignAvailableCell(CellGroup group, Villager villager)
  {
    GridCell targetCell = group.findWildCellOfSmallestGroup(villager.getLevel());
    if (targetCell != null)
    {
      villager.getCell().pickObject();
      targetCell.receiveVillager(villager);
      villager.pause();
    }
  }

  /**
   * Takes 10 stock for one new villager and places it on the highest tier the group can support.
   * The findVillager(3) cell needs a level-3 wild cell and affordable level-4 upkeep. Lower tiers
   * also need the villager count one level up to stay below the expansion limit. If no tier
   * qualifies, the 10 is refunded.
   */
  private void assignNewVillagers(CellGroup group)
  {
    if (group.consumeStock(10))
    {
      GridCell upgradeCell1 = group.findVillager(1);
      GridCell upgradeCell2 = group.findVillager(2);
      GridCell upgradeCell3 = group.findVillager(3);
      GridCell ownedCell1 = group.findWildCellAtLevel(1);
      GridCell ownedCell2 = group.findWildCellAtLevel(2);
      GridCell ownedCell3 = group.findWildCellAtLevel(3);
      if ((upgradeCell3 != null) && (ownedCell3 != null) && (canAffordUpkeep(group, 4, 1)))
        upgradeCell3.receiveVillager(createVillager());
      else if ((upgradeCell2 != null) && (group.countVillagers(3) < group.getExpansionLimit()) && ((ownedCell3 != null) || (ownedCell2 != null)) && (canAffordUpkeep(group, 3, 1)))
        upgradeCell2.receiveVillager(createVillager());
      else if ((upgradeCell1 != null) && (group.countVillagers(2) < group.getExpansionLimit()) && ((ownedCell3 != null) || (ownedCell2 != null) || (ownedCell1 != null)) && (canAffordUpkeep(group, 2, 1)))
        upgradeCell1.receiveVillager(createVillager());
      else
        group.addStock(10);
    }
  }

  /**
   * For each idle villager: send it to a tree cell if one exists; otherwise call tryWorkCell,
   * then, on a random roll, possibly send it against a weaker human cell, and finally fall back to
   * assignAvailableCell.
   */
  private void checkVillagers()
  {
    collectVillagers();
    Iterator iterator = this.villagers2.iterator();
    boolean finished;
    // A manual loop, so the walk over the copy can stop early with finished set to false when
    // villagersChanged is raised.
    while (true)
    {
      if (!iterator.hasNext())
      {
        finished = true;
        break;
      }
      Villager villager = (Villager)iterator.next();
      // the villager map changed meanwhile: start over
      if (this.villagersChanged)
      {
        this.villagersChanged = false;
        finished = false;
        break;
      }
      if (villager.isIdle())
      {
        Log.d("AI", villager.getName());
        if (villager.getCell() == null)
        {
          Log.e("AI", "[Error] : " + villager.getName() + " has no parent cell");
          try
          {
            throw new Exception("Villager has no parent cell");
          }
          catch (Exception exception)
          {
            exception.printStackTrace();
          }
        }
        Log.d("AI : ", "position : " + villager.getCell().getName() + " : easyModeCheckVillager");
        CellGroup group = villager.getCell().getCellGroup();
        if (group == null)
        {
          Log.e("AI", "[Error] : " + villager.getName() + " has no parent gorup");
          try
          {
            throw new Exception("Villager has no parent gorup");
          }
          catch (Exception exception)
          {
            exception.printStackTrace();
          }
        }
        Log.i("AI", villager.getName() + " is in group : " + group.groupName);
        // The group lookups below run with this group as the current one; the pass clears it at
        // the end.
        setCurrentCellGroup(group);
        GridCell treeCell = group.findTreeCell();
        if (treeCell != null)
        {
          villager.getCell().pickObject();
          treeCell.receiveVillager(villager);
          villager.pause();
          // Tree duty wins, and the rest of the checks are skipped for this villager.
          continue;
        }
        tryWorkCell(group, villager);
        int range = 10;
        if (this.easyMode)
          range = 6;
        // The roll range is 10 normally and 6 in easy mode. A smaller range leaves fewer rolls at
        // or above 4, so the attack branch comes up less often.
        if (RandomUtil.randomInt(0, range) >= 4)
        {
          // Human targets are only sought while allHumanPlayersEmpty reports false.
          if (!PlayerManager.getInstance().allHumanPlayersEmpty())
          {
            GridCell localCell = group.findWeakerHumanCell(villager.getLevel());
            if (localCell != null)
            {
              villager.getCell().pickObject();
              localCell.receiveVillager(villager);
              villager.pause();
              continue;
            }
          }
        }
        assignAvailableCell(group, villager);
      }
    }
    // A pass cut short by a map change recurses to restart on a fresh copy, starting again from
    // the first villager.
    if (!finished)
      checkVillagers();
    // Cleared once the full pass ends, including after a restarted pass returns.
    setCurrentCellGroup(null);
  }

  private void collectCells()
  {
    this.cells.clear();
    // Only the values are kept; the keys are ignored.
    for (Map.Entry entry : (Set<Map.Entry>)this.cellGroups.entrySet())
    {
      CellGroup group = (CellGroup)entry.getValue();
      this.cells.add(group);
    }
  }

  private void collectVillagers()
  {
    this.villagers2.clear();
    for (Map.Entry entry : (Set<Map.Entry>)this.villagers.entrySet())
    {
      Villager villager = (Villager)entry.getValue();
      this.villagers2.add(villager);
    }
  }

  /**
   * Buys woodcutters at 10 stock each, but only when the group has fewer than 2 level-1 villagers
   * and a tree cell. Example: with 35 stock and three tree cells, two villagers are bought (35,
   * then 25, then 15). The third charge takes stock to 5, hits the cap and is refunded, leaving
   * 15.
   */
  private void cutTrees(CellGroup group)
  {
    if (group.findTreeCell() != null)
    {
      int count = 0;
      GridCell treeCell = group.findTreeCell();
      if (group.countVillagers(1) < 2)
      {
        while ((treeCell != null) && (group.consumeStock(10)))
        {
          // at most two new woodcutters; refund the last payment
          if (count >= 2)
          {
            group.addStock(10);
            return;
          }
          Villager villager = createVillager();
          treeCell.receiveVillager(villager);
          villager.pause();
          Log.i("AI", "new villager" + villager.getName() + " cut tree on cell : " + treeCell.getName());
          // Looks up the next tree cell after the last one received a villager; null ends the
          // loop.
          treeCell = group.findTreeCell();
          count++;
        }
      }
    }
  }

  // whether the group's income can carry the upkeep of a villager of the given level
  private static boolean canAffordUpkeep(CellGroup group, int level, int amount)
  {
    boolean enough = false;
    int cost;
    // Upkeep by level is 2, 6, 16 and 54 for levels 1 to 4; any other level costs 0.
    switch (level)
    {
    case 1:
      cost = 2;
      break;
    case 2:
      cost = 6;
      break;
    case 3:
      cost = 16;
      break;
    case 4:
      cost = 54;
      break;
    default:
      cost = 0;
      break;
    }
    // balance is income minus the current expense and the new cost; a non-negative balance passes
    // at once.
    float balance = group.income - (cost + group.expense);
    float reserve = group.stock - 10;
    if (balance >= 0.0F)
      enough = true;
    else if (-(reserve / balance) > 1.0F)
      enough = true;
    return enough;
  }

  private void placeBuildings(CellGroup group)
  {
    // The roll picks one action. Up to 40 gives farms, 41 to 60 a granary, 61 to 90 a castle.
    // Above 90 claims a sea cell without charging stock.
    int roll = RandomUtil.randomInt(1, 100);
    if (roll <= 40)
    {
      // First farm spot: a free neighbor found with type 128.
      GridCell typedCell = group.findFreeNeighborOfType(128);
      if (this.easyMode)
      {
        if (group.consumeStock(2))
        {
          if (typedCell == null)
            group.addStock(11);
          else
            typedCell.putObject(createBuilding(CellObjectType.FARM));
        }
      }
      else if (group.consumeStock(11))
      {
        if (typedCell == null)
          group.addStock(11);
        else
          typedCell.putObject(createBuilding(CellObjectType.FARM));
      }
      // Second farm attempt in the same branch, at the cell that findEmptyCellBelow(4) returns; it
      // is charged separately.
      GridCell emptyCell = group.findEmptyCellBelow(4);
      if (this.easyMode)
      {
        if (group.consumeStock(2))
        {
          if (emptyCell == null)
            group.addStock(11);
          else
            emptyCell.putObject(createBuilding(CellObjectType.FARM));
        }
      }
      else if (group.consumeStock(11))
      {
        if (emptyCell == null)
          group.addStock(11);
        else
          emptyCell.putObject(createBuilding(CellObjectType.FARM));
      }
    }
    else if (roll <= 60)
    {
      if (group.consumeStock(22))
      {
        GridCell granaryCell = group.findFreeNeighborOfType(64);
        if (granaryCell != null)
          granaryCell.putObject(createBuilding(CellObjectType.GRANARY));
        else
          group.addStock(22);
      }
    }
    else if (roll <= 90)
    {
      if (this.easyMode)
      {
        GridCell castleCell = group.findEmptyCellBelow(2);
        if (castleCell != null)
          castleCell.putObject(createBuilding(CellObjectType.CASTLE));
        else
          group.addStock(20);
      }
      else if (group.consumeStock(20))
      {
        GridCell castleCell = group.findEmptyCellBelow(2);
        if (castleCell != null)
          castleCell.putObject(createBuilding(CellObjectType.CASTLE));
        else
          group.addStock(20);
      }
    }
    else
    {
      GridCell seaCell = group.findSeaCell();
      Log.i("AI", "Group :" + group.groupName + ",case 3");
      if (seaCell != null)
      {
        // Claiming a sea cell: drop its old links, give it this player's id, link it to its
        // neighbors, then remove it from the group's sea-cell candidates.
        seaCell.clearLinkedCells();
        seaCell.setPlayerId(this.playerId);
        seaCell.connectNeighbors();
        group.removeSeaCell(seaCell);
      }
    }
  }

  /**
   * Per group, three rounds of: cutTrees; then, if a wild cell exists, a new villager for the
   * smallest-group wild cell, else an unoccupied cell, else a farm cell, each capped by the
   * level-1 expansion limit, with placeBuildings as the fallback. Each round ends with
   * assignNewVillagers when a wild cell existed, then another placeBuildings.
   */
  private void processCells()
  {
    collectCells();
    Iterator iterator = this.cells.iterator();
    boolean finished;
    while (true)
    {
      if (!iterator.hasNext())
      {
        finished = true;
        break;
      }
      CellGroup group = (CellGroup)iterator.next();
      // the cell group map changed meanwhile: start over
      if (this.cellGroupsChanged)
      {
        this.cellGroupsChanged = false;
        finished = false;
        break;
      }
      setCurrentCellGroup(group);
      // Each round queries the cells again, so later rounds see the villagers and buildings placed
      // by earlier ones.
      for (int round = 0; round < 3; round++)
      {
        cutTrees(group);
        GridCell wildCell = group.findWildCell();
        if (wildCell != null)
        {
          GridCell nearestCell = group.findWildCellOfSmallestGroup(1);
          GridCell farmCell = group.findFarmCell();
          GridCell unoccupiedCell = group.findUnoccupiedCell();
          if ((nearestCell != null) && (group.countVillagers(1) < group.getExpansionLimit()))
          {
            Villager villager = createVillager();
            nearestCell.receiveVillager(villager);
            villager.pause();
          }
          else if ((unoccupiedCell != null) && (group.countVillagers(1) < group.getExpansionLimit()))
          {
            Villager villager = createVillager();
            unoccupiedCell.receiveVillager(villager);
            villager.pause();
          }
          else if ((farmCell != null) && (group.countVillagers(1) < group.getExpansionLimit()) && (unoccupiedCell == null) && (canAffordUpkeep(group, 4, 1)))
          {
            Villager villager = createVillager();
            farmCell.receiveVillager(villager);
            villager.pause();
          }
          else
          {
            placeBuildings(group);
          }
        }
        else
        {
          placeBuildings(group);
        }
        // Reuses the wildCell lookup made before this round's actions.
        if (wildCell != null)
          assignNewVillagers(group);
        placeBuildings(group);
      }
    }
    if (!finished)
      processCells();
    setCurrentCellGroup(null);
  }

  /**
   * Moves a level-1 villager onto an existing villager cell of level 3, 2 or 1, the highest
   * allowed, under the same conditions as assignNewVillagers. Unlike that method it charges no
   * stock and doesn't pause the villager. Villagers above level 1 are left where they are.
   */
  private void tryWorkCell(CellGroup group, Villager villager)
  {
    GridCell upgradeCell1 = group.findVillager(1);
    GridCell upgradeCell2 = group.findVillager(2);
    GridCell upgradeCell3 = group.findVillager(3);
    GridCell ownedCell1 = group.findWildCellAtLevel(1);
    GridCell ownedCell2 = group.findWildCellAtLevel(2);
    GridCell ownedCell3 = group.findWildCellAtLevel(3);
    if ((upgradeCell3 != null) && (villager.getLevel() == 1) && (ownedCell3 != null) && (canAffordUpkeep(group, 4, 1)))
    {
      villager.getCell().pickObject();
      upgradeCell3.receiveVillager(villager);
    }
    else if ((upgradeCell2 != null) && (villager.getLevel() == 1) && (group.countVillagers(3) < group.getExpansionLimit()) && ((ownedCell3 != null) || (ownedCell2 != null)) && (canAffordUpkeep(group, 3, 1)))
    {
      villager.getCell().pickObject();
      upgradeCell2.receiveVillager(villager);
    }
    else if ((upgradeCell1 != null) && (villager.getLevel() == 1) && (group.countVillagers(2) < group.getExpansionLimit()) && ((ownedCell3 != null) || (ownedCell2 != null) || (ownedCell1 != null)) && (canAffordUpkeep(group, 2, 1)))
    {
      villager.getCell().pickObject();
      upgradeCell1.receiveVillager(villager);
    }
  }

  /**
   * Per group, three rounds while stock exceeds 10. Each round runs cutTrees, then places one new
   * villager on the smallest-group wild cell, else a vacant cell, else a farm cell when no
   * unoccupied cell remains. It then calls assignNewVillagers and, on a roll above 8, buys a sea
   * cell for 10.
   */
  void placeFreeVillagers()
  {
    collectCells();
    Iterator iterator = this.cells.iterator();
    boolean finished;
    while (true)
    {
      if (!iterator.hasNext())
      {
        finished = true;
        break;
      }
      CellGroup group = (CellGroup)iterator.next();
      if (this.cellGroupsChanged)
      {
        this.cellGroupsChanged = false;
        finished = false;
        break;
      }
      setCurrentCellGroup(group);
      for (int round = 0; round < 3; round++)
      {
        // Checked every round, so a group stops spending once its stock falls to 10 or below.
        if (group.stock > 10)
        {
          cutTrees(group);
          GridCell nearestCell = group.findWildCellOfSmallestGroup(1);
          if (nearestCell != null)
          {
            Villager villager = createVillager();
            nearestCell.receiveVillager(villager);
            villager.pause();
            Log.i("AI", "new villager" + villager.getName() + " take over cell : " + nearestCell.getName());
          }
          else
          {
            GridCell vacantCell = group.findVacantCell();
            if (vacantCell != null)
            {
              Villager villager = createVillager();
              vacantCell.receiveVillager(villager);
              villager.pause();
            }
            else
            {
              GridCell farmCell = group.findFarmCell();
              if ((farmCell != null) && (group.findUnoccupiedCell() == null))
              {
                Villager villager = createVillager();
                farmCell.receiveVillager(villager);
                villager.pause();
              }
            }
          }
          assignNewVillagers(group);
          int roll = RandomUtil.randomInt(0, 10);
          GridCell seaCell = group.findSeaCell();
          if ((seaCell != null) && (roll > 8) && (group.consumeStock(10)))
          {
            seaCell.clearLinkedCells();
            seaCell.setPlayerId(this.playerId);
            seaCell.connectNeighbors();
            group.removeSeaCell(seaCell);
          }
        }
      }
    }
    if (!finished)
      placeFreeVillagers();
    setCurrentCellGroup(null);
  }

  /**
   * For each idle villager, a roll above 1 sends it to a tree cell or, failing that, through
   * tryWorkCell and assignAvailableCell. Otherwise a level-1 villager joins the highest existing
   * villager cell of level 3, 2 or 1, with no upkeep or limit checks.
   */
  void moveIdleVillagers()
  {
    collectVillagers();
    Iterator iterator = this.villagers2.iterator();
    boolean finished;
    while (true)
    {
      if (!iterator.hasNext())
      {
        finished = true;
        break;
      }
      Villager villager = (Villager)iterator.next();
      if (this.villagersChanged)
      {
        this.villagersChanged = false;
        finished = false;
        break;
      }
      if (villager.isIdle())
      {
        Log.d("AI", villager.getName());
        if (villager.getCell() == null)
        {
          Log.e("AI", "[Error] : " + villager.getName() + " has no parent cell");
          try
          {
            throw new Exception("Villager has no parent cell");
          }
          catch (Exception exception)
          {
            exception.printStackTrace();
          }
        }
        Log.d("AI : ", "position : " + villager.getCell().getName() + " : easyModeCheckVillager");
        CellGroup group = villager.getCell().getCellGroup();
        if (group == null)
        {
          Log.e("AI", "[Error] : " + villager.getName() + " has no parent gorup");
          try
          {
            throw new Exception("Villager has no parent gorup");
          }
          catch (Exception exception)
          {
            exception.printStackTrace();
          }
        }
        Log.i("AI", villager.getName() + " is in group : " + group.groupName);
        setCurrentCellGroup(group);
        if (RandomUtil.randomInt(0, 10) > 1)
        {
          GridCell treeCell = group.findTreeCell();
          if (treeCell != null)
          {
            villager.getCell().pickObject();
            treeCell.receiveVillager(villager);
            villager.pause();
          }
          else
          {
            tryWorkCell(group, villager);
            assignAvailableCell(group, villager);
          }
        }
        else
        {
          GridCell upgradeCell1 = group.findVillager(1);
          GridCell upgradeCell2 = group.findVillager(2);
          GridCell upgradeCell3 = group.findVillager(3);
          if ((upgradeCell3 != null) && (villager.getLevel() == 1))
          {
            villager.getCell().pickObject();
            upgradeCell3.receiveVillager(villager);
            Log.i("AI", "stubid LV4");
          }
          else if ((upgradeCell2 != null) && (villager.getLevel() == 1))
          {
            villager.getCell().pickObject();
            upgradeCell2.receiveVillager(villager);
            Log.i("AI", "stubid LV3");
          }
          else if ((upgradeCell1 != null) && (villager.getLevel() == 1))
          {
            villager.getCell().pickObject();
            upgradeCell1.receiveVillager(villager);
            Log.i("AI", "stubid LV2");
          }
        }
      }
    }
    if (!finished)
      moveIdleVillagers();
    setCurrentCellGroup(null);
  }

  /**
   * Per group, three rounds while stock exceeds 10. A roll above 3 buys one villager for 10 and
   * then calls assignNewVillagers; lower rolls call placeBuildings.
   */
  void manageCellsLite()
  {
    collectCells();
    Iterator iterator = this.cells.iterator();
    boolean finished;
    while (true)
    {
      if (!iterator.hasNext())
      {
        finished = true;
        break;
      }
      CellGroup group = (CellGroup)iterator.next();
      if (this.cellGroupsChanged)
      {
        this.cellGroupsChanged = false;
        finished = false;
        break;
      }
      setCurrentCellGroup(group);
      for (int round = 0; round < 3; round++)
      {
        if (group.stock > 10)
        {
          if (RandomUtil.randomInt(0, 7) > 3)
          {
            cutTrees(group);
            GridCell nearestCell = group.findWildCellOfSmallestGroup(1);
            if (nearestCell != null)
            {
              // Charged only once a target is known, so no refund is needed here.
              if (group.consumeStock(10))
              {
                Villager villager = createVillager();
                nearestCell.receiveVillager(villager);
                villager.pause();
                Log.i("AI", "new villager" + villager.getName() + " take over cell : " + nearestCell.getName());
              }
            }
            else if (group.consumeStock(10))
            {
              GridCell vacantCell = group.findVacantCell();
              if (vacantCell != null)
              {
                Villager villager = createVillager();
                vacantCell.receiveVillager(villager);
                villager.pause();
              }
              else
              {
                GridCell farmCell = group.findFarmCell();
                if ((farmCell != null) && (group.findUnoccupiedCell() == null))
                {
                  Villager villager = createVillager();
                  farmCell.receiveVillager(villager);
                  villager.pause();
                }
                else
                {
                  group.addStock(10);
                }
              }
            }
            assignNewVillagers(group);
          }
          else
          {
            placeBuildings(group);
          }
        }
      }
    }
    if (!finished)
      manageCellsLite();
    setCurrentCellGroup(null);
  }

  /**
   * Works like moveIdleVillagers, but only a roll above 2 leads to tree or work duty.
   */
  void manageVillagersLite()
  {
    collectVillagers();
    Iterator iterator = this.villagers2.iterator();
    boolean finished;
    while (true)
    {
      if (!iterator.hasNext())
      {
        finished = true;
        break;
      }
      Villager villager = (Villager)iterator.next();
      if (this.villagersChanged)
      {
        this.villagersChanged = false;
        finished = false;
        break;
      }
      if (villager.isIdle())
      {
        Log.d("AI", villager.getName());
        if (villager.getCell() == null)
        {
          Log.e("AI", "[Error] : " + villager.getName() + " has no parent cell");
          try
          {
            throw new Exception("Villager has no parent cell");
          }
          catch (Exception exception)
          {
            exception.printStackTrace();
          }
        }
        Log.d("AI : ", "position : " + villager.getCell().getName() + " : easyModeCheckVillager");
        CellGroup group = villager.getCell().getCellGroup();
        if (group == null)
        {
          Log.e("AI", "[Error] : " + villager.getName() + " has no parent gorup");
          try
          {
            throw new Exception("Villager has no parent gorup");
          }
          catch (Exception exception)
          {
            exception.printStackTrace();
          }
        }
        Log.i("AI", villager.getName() + " is in group : " + group.groupName);
        setCurrentCellGroup(group);
        int roll = RandomUtil.randomInt(0, 10);
        if (roll > 2)
        {
          GridCell treeCell = group.findTreeCell();
          if (treeCell != null)
          {
            villager.getCell().pickObject();
            treeCell.receiveVillager(villager);
            villager.pause();
          }
          else
          {
            tryWorkCell(group, villager);
            assignAvailableCell(group, villager);
          }
        }
        else
        {
          GridCell firstCell = group.findVillager(2);
          GridCell secondCell = group.findVillager(3);
          // Example: roll 1 with a level-3 villager cell present picks that cell; roll 0 or 2
          // falls through to the level-2 cell.
          if ((secondCell != null) && (villager.getLevel() == 1) && (roll == 1))
          {
            villager.getCell().pickObject();
            secondCell.receiveVillager(villager);
            Log.i("AI", "stubid LV4");
          }
          else if ((firstCell != null) && (villager.getLevel() == 1))
          {
            villager.getCell().pickObject();
            firstCell.receiveVillager(villager);
            Log.i("AI", "stubid LV3");
          }
        }
      }
    }
    if (!finished)
      manageVillagersLite();
    setCurrentCellGroup(null);
  }

  /**
   * A full AI turn: checkVillagers, processCells, then a sea sweep. In the sweep, each group that
   * can pay 10 and has no wild, vacant or unoccupied cell tries up to three sea cells at 10 each.
   */
  void runAll()
  {
    checkVillagers();
    processCells();
    // A fresh copy, because processCells may have changed the groups.
    collectCells();
    for (CellGroup group : (ArrayList<CellGroup>)this.cells)
    {
      if (group.consumeStock(10))
      {
        setCurrentCellGroup(group);
        // nothing left to expand onto: claim sea cells instead
        if ((group.findWildCell() == null) && (group.findVacantCell() == null) && (group.findUnoccupiedCell() == null))
        {
          for (int i = 0; i < 3; i++)
          {
            GridCell seaCell = group.findSeaCell();
            Log.i("AI", "Group :" + group.groupName + ", put Sea Cell");
            if (group.consumeStock(10))
            {
              // Refund when no sea cell is left.
              if (seaCell == null)
              {
                group.addStock(10);
              }
              else
              {
                seaCell.clearLinkedCells();
                seaCell.setPlayerId(this.playerId);
                seaCell.connectNeighbors();
                group.removeSeaCell(seaCell);
              }
            }
          }
        }
      }
    }
    setCurrentCellGroup(null);
  }

  /**
   * Clears both copies before the inherited reset.
   */
  @Override
  public final void reset()
  {
    this.cells.clear();
    this.villagers2.clear();
    super.reset();
  }
}
