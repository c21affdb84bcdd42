/*
 * Sets up a fin model from fixed parts in its constructor: one base, 28 stacked disks, 12 gauge
 * parts and 14 small gauge-off parts. render passes scale to the base and every disk. It then
 * splits the gauge between the two gauge arrays by heatScale, so a higher heatScale uses fewer
 * gauge parts and more off parts, taken from the top index down. rotate and the two setRotation
 * overloads write angles into the parts' f, g and h fields, which later calls read.
 */
package DorbeRo.Fins;

import unnamed.axa;
import unnamed.ayf;

public class ModelSquareCoolingFins extends axa
{
  
    ayf bottom;
    ayf disk2;
    ayf[] disks=new ayf[28];
    ayf[] guage=new ayf[12];
    ayf[] guageOff=new ayf[14];
  
    public ModelSquareCoolingFins()
    {
    	t=64;
		u=66;
      bottom = new ayf(this, 0, 0);
      bottom.a(0F, 0F, 0F, 16, 2, 16);
      bottom.a(0F, 0F, 0F);
      bottom.b(64, 66);
      bottom.i = true;
      setRotation(bottom, 0F, 0F, 0F);
      for (int i=0; i<disks.length; i++){
	      disks[i] = new ayf(this, 0, 0);
	      disks[i].a(0F, 0F, 0F, 16, 0, 16);
	      // Disk i is placed at 2.5 + 0.5*i, so disk 0 is at 2.5 and disk 27 at 16.0.
	      disks[i].a(0F, 2.5F+(i*0.5F), 0F);
	      disks[i].b(64, 66);
	      disks[i].i = true;
      }
      for (int i=0; i<guage.length; i++){
	      // The texture column is (i%6)*10 and the row is 18 for the first six parts and 34 for
	      // the rest, so part 7 gets (10, 34).
	      guage[i] = new ayf(this, 0+(i%6)*10, 18+((i>5?1:0)*16));
	      guage[i].a(6F, 2F, 0F, 4, 14, 1);
	      guage[i].a(8F, 8F, 8F);
	      guage[i].b(64, 66);
	      guage[i].i = true;
	      setRotation(guage[i], 0F, 0F, 0F);
      }
      for (int i=0; i<guageOff.length; i++){
	      guageOff[i] = new ayf(this, 0, 20);
	      // Off part i sits at height 2 + i, so the 14 parts run from 2 to 15.
	      guageOff[i].a(7F, 2F+i, 0F, 2, 1, 1);
	      guageOff[i].a(8F, 8F, 8F);
	      guageOff[i].b(64, 66);
	      setRotation(guageOff[i], 0F, 0F, 0F);
      }
    }
    
    public void rotate(float angle){
      bottom.g=angle;
      for (int i=0; i<disks.length; i++)disks[i].g=angle;
      for (int i=0; i<guage.length; i++)guage[i].g=angle;
      for (int i=guageOff.length-1; i>=0; i--)guageOff[i].g=angle;
    }
    
    public void render(float scale, int heatScale, short faceing)
    {
      bottom.a(scale);
      for (int i=0; i<disks.length; i++)disks[i].a(scale);
      // With heatScale 4, gauge parts 0 to 9 are used; at 0 all 12 are used, capped by the array
      // length; at 14 or more none are.
      for (int i=0; i<Math.min(14-heatScale, guage.length); i++)guage[i].a(scale);
      // Runs from index 13 down to heatScale, so heatScale 4 uses 10 off parts and heatScale 0
      // uses all 14.
      for (int i=guageOff.length-1; i>=heatScale ; i--)guageOff[i].a(scale);
    }
    
    public void setRotation(ayf model, float x, float y, float z)
    {
      model.f = x;
      model.g = y;
  	model.h = z;
    }

	public void setRotation(ayf[] modelArray, float x, float y, float z){
		for(int i=0;i<modelArray.length; i++){
			modelArray[i].f=x;
			modelArray[i].g=y;
			modelArray[i].h=z;
		}
	}
  
}
