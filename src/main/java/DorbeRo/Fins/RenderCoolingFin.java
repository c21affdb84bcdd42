/*
 * Renders cooling fin blocks in the world and in inventories through one shared
 * ModelSquareCoolingFins. The world path picks a texture from the tile's p() value and a gauge
 * index from its scaled heat. Both paths then go through the private render, which sets the gauge
 * angle by facing, binds the texture and passes scale to the base, every disk and a single gauge
 * part. The texture field is overwritten on every call.
 */
package DorbeRo.Fins;

import buildcraft.BuildCraftCore;
import buildcraft.core.IInventoryRenderer;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import unnamed.any;
import unnamed.axa;
import unnamed.bdx;

public class RenderCoolingFin extends bdx implements IInventoryRenderer{

  private axa model = new axa() {};
  String texture;
  private final ModelSquareCoolingFins finModle = new ModelSquareCoolingFins();
  
  public RenderCoolingFin(String texture){
	  this();
	  this.texture=texture;
  }
  
  public RenderCoolingFin(){
  }
  
  @Override
  public void inventoryRender(double x, double y, double z, float f, float f1) {
    
	// Inventory items use gauge part 7 with facing 5.
	render(x,y,z,7,(short)5,0.0625F,texture);
  }

  @Override
  public void a(any entity, double x, double y, double z, float f)
  {
    short facing=((TileEntityCoolingFin)entity).getFacing();
    int meta=((TileEntityCoolingFin)entity).p();
    // Values 0, 1 and 2 choose bronze, copper and refrigerated textures; any other value falls
    // back to bronze.
    switch (meta)
    {
    case 0:
    	texture="/DorbeRo/images/BronzeCoolingFins.png";
    	break;
    case 1:
    	texture="/DorbeRo/images/CopperCoolingFins.png";
    	break;
    case 2:
    	texture="/DorbeRo/images/RefrigeratedCoolingFins.png";
    	break;
    default:
    	texture="/DorbeRo/images/BronzeCoolingFins.png";
    }
    
    // getScaledHeat(11) supplies the index into the 12 gauge parts.
    render(x,y,z,((TileEntityCoolingFin)entity).getScaledHeat(11),facing,0.0625F,texture);
  }
  
  private void render(double x, double y, double z, int heat, short faceing, float scale,String texture)
  {
    if (BuildCraftCore.render == BuildCraftCore.RenderMode.NoDynamic)
    {
      return;
    }
    
    // Negative heat would index before the gauge array, so it is raised to 0.
    if (heat<0) heat=0;
    
    this.texture=texture;
    
    float[] angle={0,0,0};
    float[] translate={-8,-8,-8};
    // Converts sixteenths to block units, so -8 becomes -0.5.
    float translatefact=0.0625F;
    
    // Facings 5 and 4 turn the gauge by plus and minus a quarter turn and 3 by a half turn; 2 and
    // any other value keep no angle and the -8 offsets.
    switch (faceing)
    {
      case 5:
        angle[1] = (float)(0.5F * Math.PI);
        translate[0] = 7;
        translate[2] = 8;
        break;
      case 4:
        angle[1] = (float)(-0.5F * Math.PI);
        translate[0] = -7;
        translate[2] = -8;
        break;
      case 3:
        angle[1] = (float)(1.0F * Math.PI);
        translate[0] = 8;
        translate[1] = -8;
        translate[2] = 8;
        break;
      case 2:
        translate[0] = -8;
        translate[1] = -8;
        translate[2] = -8;
    }
    
    // Only the gauge parts take the facing angle; the base and disks keep theirs.
    finModle.setRotation(finModle.guage, angle[0], angle[1], angle[2]);
    
    GL11.glPushMatrix();
    GL11.glDisable(GL11.GL_LIGHTING);

    GL11.glTranslated(x, y, z);
    
    ForgeHooksClient.bindTexture(texture, 0);
    
    finModle.bottom.a(scale);
    for (int i=0; i<finModle.disks.length; i++)finModle.disks[i].a(scale);
    
    GL11.glTranslatef(translate[0]*translatefact,translate[1]*translatefact,translate[2]*translatefact);
    
      // The gauge part uses the facing offset, which is undone again before the matrix is popped.
      finModle.guage[heat].a(scale);

      GL11.glTranslatef(-translate[0]*translatefact,-translate[1]*translatefact,-translate[2]*translatefact);
    
    GL11.glEnable(GL11.GL_LIGHTING);
    GL11.glPopMatrix();
  }  
}
