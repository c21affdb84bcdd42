// Stand-in for Minecraft 1.4's Packet (obfuscated ef): what a server tile hands on to the
// client's tile. Not the game's own class.
package unnamed;

public class ef {
}
