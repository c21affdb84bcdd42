/*
 * Provides a BuildCraft gate trigger that reads an IC2 nuclear reactor, either directly or through
 * an adjacent reactor chamber. isTriggerActive scans every reactor slot once for re-enriched and
 * isotope cells. The chosen State then takes its answer from those flags or from the reactor's
 * heat. The same State also picks the description and the icon index in CrossoverTriggers.png.
 */
package DorbeRo;

import buildcraft.api.gates.ITriggerParameter;
import buildcraft.api.gates.Trigger;

import ic2.core.Ic2Items;
import ic2.core.block.generator.tileentity.TileEntityNuclearReactor;
import ic2.core.block.generator.tileentity.TileEntityReactorChamber;

import unnamed.any;

public class TriggerReactor extends Trigger {

	  public enum State {Cool, Isotope, NoIsotope, Enritched, NoEnritched, BreederTemp}
	  public State state;
	  
	  /**
	   * Each trigger instance is bound to one State for its lifetime.
	   */
	  public TriggerReactor(int index, State state) {
		 super(index);
		 this.state = state;
	  }

	  public boolean hasParameter() {
	     return false;
	  }

	  public boolean isTriggerActive(any factory, ITriggerParameter par) {
		boolean isotope, enritched;
		isotope = false;
		enritched = false;
		Object tile = factory;
		// A chamber is swapped for its neighbouring reactor, so the slots and heat read below come
		// from the reactor itself.
		if (factory instanceof TileEntityReactorChamber){
			tile = getReactor(factory);
		  	}
		// Cells are matched by comparing the stack's c field with that of the Ic2Items cell
		// stacks; empty slots are skipped.
		for (int i=0;i<((TileEntityNuclearReactor) tile).k_();i++){
		  	if (((TileEntityNuclearReactor) tile).a(i)!=null){
		  		if (((TileEntityNuclearReactor) tile).a(i).c == Ic2Items.reEnrichedUraniumCell.c)
		  			enritched = true;
		  		if (((TileEntityNuclearReactor) tile).a(i).c == Ic2Items.reactorIsotopeCell.c)
		  			isotope = true;
		  		}
		  	}
	    switch (state){
	      case Cool:
	    	  return((TileEntityNuclearReactor) tile).heat == 0;
	      case Isotope:
	    	  return isotope;
	      case NoIsotope:
	    	  return !isotope;
	      case Enritched:
	    	  return enritched;
	      case NoEnritched:
	    	  return !enritched;
		  case BreederTemp:
			  // True only with at least one isotope or re-enriched cell and reactor heat of 9000
			  // or more; at 8999 it stays false.
			  return (isotope||enritched) && ((TileEntityNuclearReactor) tile).heat >= 9000;
	      default: return false;
		      }
	    }

	  public String getDescription() {
	     switch (state){
	     case Cool:
	    	 return "Reactor Completely Cool";
	     case Isotope:
	    	 return "Has Isotope Cell";
	     case NoIsotope:
	    	 return "Has No Isotope Cells";
	     case Enritched:
	    	 return "Has Re-Enritched Cell";
	     case NoEnritched:
	    	 return "Has No Re-Enritched Cells";
	     case BreederTemp:
	    	 return "At or Above Ideal Breeding Temperature";
	     default : return "Error";
	     }
	     }

	  public String getTextureFile() {
	     return "/DorbeRo/images/CrossoverTriggers.png";
	    }

	  public int getIndexInTexture() {
	     switch (state){
	     case Cool:
	    	 return 32;
	     case Isotope:
	    	 return 33;
	     case NoIsotope:
	    	 return 34;
	     case Enritched:
	    	 return 35;
	     case NoEnritched:
	    	 return 36;
	     case BreederTemp:
	    	 return 37;
	     
	     // Index 7 is returned only for a state outside the six handled cases.
	     default : return 7;
	     }
	     }
	  public TileEntityNuclearReactor getReactor(any tile){

	    	// Neighbours are checked in the order l−1, l+1, m−1, m+1, n−1, n+1, and the first
	    	// reactor found wins. If none is found, the argument itself is cast and returned.
	    	if (tile.k.q(tile.l -1, tile.m, tile.n) instanceof TileEntityNuclearReactor)
	    		tile = tile.k.q(tile.l -1, tile.m, tile.n);
	    	else if (tile.k.q(tile.l +1, tile.m, tile.n) instanceof TileEntityNuclearReactor)
	    		tile = tile.k.q(tile.l +1, tile.m, tile.n);
	    	else if (tile.k.q(tile.l , tile.m -1, tile.n) instanceof TileEntityNuclearReactor)
	    		tile = tile.k.q(tile.l, tile.m -1, tile.n);
	    	else if (tile.k.q(tile.l , tile.m +1, tile.n) instanceof TileEntityNuclearReactor)
	    		tile = tile.k.q(tile.l, tile.m +1, tile.n);
	    	else if (tile.k.q(tile.l , tile.m , tile.n-1) instanceof TileEntityNuclearReactor)
	    		tile = tile.k.q(tile.l, tile.m, tile.n -1);
	    	else if (tile.k.q(tile.l , tile.m , tile.n+1) instanceof TileEntityNuclearReactor)
	    		tile = tile.k.q(tile.l, tile.m, tile.n +1);

	    	return (TileEntityNuclearReactor) tile;
	    }
	}
