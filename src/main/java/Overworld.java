/**
 * Both constructors do nothing, both pickGame variants and start return null, and none of the
 * fields is assigned here.
 */
public class Overworld {

	private Report sessionReport;
	public GameMap theGameMap;
	public MiniGame theMiniGame;
	public WordListList theWordListList;
	public Report theReport;
	
	public Overworld() { 
		
	}
	
	public Overworld(Word word, MiniGame[] games, GameMap map) {
	}
	
	public MiniGame pickGame() {
		  return null;
	}
	
	public MiniGame pickGame(Integer game){
		  return null;
	}
	
	public Boolean start() {
		return null;
	}
}
