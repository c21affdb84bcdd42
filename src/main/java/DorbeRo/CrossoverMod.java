/*
 * Registers the mod's content when FML calls init: the cooling fin block with its item, names and
 * two tile classes, the MJ reader with its name, one reactor trigger per state, and on the client
 * the fin renderers. The same instance then serves as the server tick handler, passing each tick's
 * end to the reader, and as the trigger provider that gates beside a reactor or reactor chamber
 * query. Every static field here is null or empty until init has run.
 */
package DorbeRo;

import DorbeRo.Fins.BlockCoolingFin;
import DorbeRo.Fins.ItemCoolingFin;
import DorbeRo.Fins.RenderCoolingFin;
import DorbeRo.Fins.TileEntityCoolingFin;
import DorbeRo.Fins.TileEntityElectricCoolingFin;

import buildcraft.api.gates.ActionManager;
import buildcraft.api.gates.ITriggerProvider;
import buildcraft.api.gates.Trigger;
import buildcraft.core.render.RenderingEntityBlocks;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import ic2.core.block.generator.tileentity.TileEntityNuclearReactor;
import ic2.core.block.generator.tileentity.TileEntityReactorChamber;

import java.util.EnumSet;
import java.util.LinkedList;

import unnamed.akb;
import unnamed.any;
import unnamed.ur;

/**
 * The start: creates and registers the cooling fin block, the MJ reader and the reactor triggers.
 * It is also the server tick handler for the reader and the trigger provider for reactors.
 */
@Mod(modid = "DorbeRo", name = "DorbeRo", version = "1.0")
public class CrossoverMod implements ITickHandler, ITriggerProvider {
	public static final int COOLING_FIN_ID = 1500;
	public static final int MJ_READER_ID = 9500;
	public static final int FIRST_TRIGGER_ID = 300;
	/** By metadata: 0 bronze, 1 copper, 2 refrigerated. */
	private static final String[] FIN_TEXTURES = {"/DorbeRo/images/BronzeCoolingFins.png",
			"/DorbeRo/images/CopperCoolingFins.png", "/DorbeRo/images/RefrigeratedCoolingFins.png"};
	/**
	 * Indexed by fin metadata, like FIN_TEXTURES, so the two arrays and the loops up to 3 must
	 * stay the same length.
	 */
	private static final String[] FIN_NAMES = {"Bronze Cooling Fin", "Copper Cooling Fin", "Refrigerated Cooling Fin"};

	public static BlockCoolingFin coolingFin;
	public static ItemMJReader mjReader;
	/**
	 * Filled once in init and handed out by getNeighborTriggers for every reactor query.
	 */
	public static final LinkedList<Trigger> reactorTriggers = new LinkedList<Trigger>();

	@Mod.Init
	public void init(FMLInitializationEvent event) {
		coolingFin = new BlockCoolingFin(COOLING_FIN_ID);
		GameRegistry.registerBlock(coolingFin, ItemCoolingFin.class);
		for (int meta = 0; meta < 3; meta++)
			LanguageRegistry.addName(new ur(coolingFin, 1, meta), FIN_NAMES[meta]);
		GameRegistry.registerTileEntity(TileEntityCoolingFin.class, "DorbeRo.CoolingFin");
		GameRegistry.registerTileEntity(TileEntityElectricCoolingFin.class, "DorbeRo.ElectricCoolingFin");

		mjReader = new ItemMJReader(MJ_READER_ID);
		LanguageRegistry.addName(mjReader, "MJ Reader");
		TickRegistry.registerTickHandler(this, Side.SERVER);

		for (TriggerReactor.State state : TriggerReactor.State.values())
			reactorTriggers.add(new TriggerReactor(FIRST_TRIGGER_ID + state.ordinal(), state));
		ActionManager.registerTriggerProvider(this);

		// Renderer classes belong to the client, so they are bound only when FML loads the client
		// side.
		if (event.getSide() == Side.CLIENT) {
			ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCoolingFin.class, new RenderCoolingFin());
			// One inventory renderer per metadata, each with its kind's texture, keyed by block
			// and metadata.
			for (int meta = 0; meta < 3; meta++)
				RenderingEntityBlocks.blockByEntityRenders.put(new RenderingEntityBlocks.EntityRenderIndex(coolingFin, meta),
						new RenderCoolingFin(FIN_TEXTURES[meta]));
		}
	}

	public void tickStart(EnumSet<TickType> type, Object... tickData) {
	}

	public void tickEnd(EnumSet<TickType> type, Object... tickData) {
		// Runs once at the end of each server tick, because ticks() asks for SERVER ticks only and
		// this handler is registered for the server side.
		ItemMJReader.onTick();
	}

	public EnumSet<TickType> ticks() {
		return EnumSet.of(TickType.SERVER);
	}

	public LinkedList<Trigger> getNeighborTriggers(akb block, any tile) {
		// A chamber gets the same list as a reactor. The shared list itself is returned, so any
		// change a caller makes to it reaches every later gate; other tiles get a fresh empty
		// list.
		if (tile instanceof TileEntityNuclearReactor || tile instanceof TileEntityReactorChamber)
			return reactorTriggers;
		return new LinkedList<Trigger>();
	}
}
