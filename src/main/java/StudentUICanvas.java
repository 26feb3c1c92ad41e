/*
 * Canvas that hands painting to the current map's actor, swapped by changeMap without replacing
 * the canvas.
 */
import java.awt.Canvas;
import java.awt.Graphics;

public class StudentUICanvas extends Canvas {
	
	private GameMap map;
	
	public StudentUICanvas(GameMap m){map=m;}
	
	public void paint(Graphics g){
		map.actor.paint(g, this);			
	}

	public void changeMap(GameMap map) {
		this.map=map;
	}

	
			
}
