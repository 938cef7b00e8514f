/*
 * Implements the "/gender" command, with alias "g", on the server. Execution dispatches on the
 * argument count: one argument is prefix-matched against help, list and sync, and is otherwise
 * taken as the sender's own gender. Two arguments name an online player and a gender. Changes go
 * through the manager's getOrCreate and the record's setter, which persists the list. Sync and
 * changing another player require the permission flag computed at the start of each call.
 */
package net.norlator.gender.server;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerSelector;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

public class HandlerServerCommand extends CommandBase {

	private static final String strFemale = EnumChatFormatting.LIGHT_PURPLE +"female";
	private static final String strMale = EnumChatFormatting.DARK_AQUA  +"male";
	
	public HandlerServerCommand() {
		System.out.println(GenderServer.prefix + this.getClass().getSimpleName() + " init!");
	}
	@Override
	public String func_71517_b() {
		return "gender";
	}

	@Override
	public List func_71514_a() {
		return Arrays.asList("gender", "g");
	}

	/**
	 * Every instance compares equal to anything.
	 */
	@Override
	public int compareTo(Object arg0) {
		return 0;
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return (sender instanceof EntityPlayer ? GenderServer.prefixChat : GenderServer.prefix) + "To see the avaliable commands, please use /gender help";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		// This flag gates both sync and the two-argument form; it comes from a server player-list
		// lookup on the sender's name.
		boolean hasPerm = MinecraftServer.func_71276_C().func_71203_ab().func_72353_e(sender.func_70005_c_());
		EntityPlayer ep = null;
		if(sender instanceof EntityPlayer){
			ep = (EntityPlayer)sender;
		}
		
		// Console senders get the plain prefix, while players get the coloured chat prefix.
		String prefixUse = (ep == null ? GenderServer.prefix:GenderServer.prefixChat);
		if (args.length > 0){
			String command = args[0];
			if (args.length == 1){
				// /gender help
				if ("help".startsWith(command.toLowerCase())){
					sendChatToPlayer(prefixUse+"/gender help - List commands", sender);
					sendChatToPlayer(prefixUse+"/gender <gender> - Change your own gender", sender);
					sendChatToPlayer(prefixUse+"/gender <player> <gender> - Change another player's gender", sender);
					sendChatToPlayer(prefixUse+"/gender list - List the current female players", sender);
					sendChatToPlayer(prefixUse+"/gender sync - Force syncs the gender list between the server and modded clients", sender);
				}
				
				// /gender list
				else if ("list".startsWith(command.toLowerCase()))
				{
					String list = GenderServer.getPlayersToSendPacket();
					// An empty list string, meaning no tracked player is online, is replaced by a
					// hint.
					String s = list.length()>=2?
					list:
					"Nobody." +
					" Use '/gender help' to list commands.";
					sendChatToPlayer(prefixUse+s, sender);
				}
				
				// /gender sync
				else if (hasPerm && "sync".startsWith(command.toLowerCase())){
					GenderServer.sendPacketBroadCastSync();
					sendChatToPlayer(prefixUse+"Force sync complete.", sender);
				}
				
				else{ // /gender female/male
					actionSelf(sender, ep, command);
				}
			}//end args length 1
			
			// /gender user gender
			if (args.length == 2){
				if (!hasPerm) {
					sendChatToPlayer(prefixUse+EnumChatFormatting.RED+"You do not have permission to use this command.", sender);
					return;
				}
				String user = command;
				command = args[1];
				// Only players who are online are found, so records for offline players cannot be
				// changed here.
				EntityPlayerMP playerByUsername = getPlayerByUsername(user);
				if(playerByUsername != null){ // /gender (user) female
					if ("female".startsWith(command.toLowerCase())){ //args[1] FEMALE
						// Records are keyed by display name and created on first use. The setter
						// saves the file, and a second word matching neither female nor male does
						// nothing and sends no reply.
						ManagerPlayerServer.instance.getOrCreate(playerByUsername.getDisplayName()).setServerFemale(true);
						sendChatToPlayer(prefixUse + "Changed "+user+"'s gender to " + strFemale, sender);
						sendChatToPlayer(prefixUse + "Your gender was changed to " + strFemale,playerByUsername);
					}
					else if ("male".startsWith(command.toLowerCase())){ //args[1] MALE
						ManagerPlayerServer.instance.getOrCreate(playerByUsername.getDisplayName()).setServerFemale(false);
						sendChatToPlayer(prefixUse + "Changed "+user+"'s gender to " + strMale, sender);
						sendChatToPlayer(prefixUse + "Your gender was changed to " + strMale,playerByUsername);
					}
				}
				else{
					sendChatToPlayer(prefixUse + "The user "+user+" does not appear to be online.", sender);
				}
			}//end who gender
		}// end args length > 0
		else{
			sendChatToPlayer(prefixUse+"Use '/gender help' to list commands.", sender);
		}
	}

	private void sendChatToPlayer(String message, ICommandSender sender) {
		IChatComponent chatComponent = new ChatComponentText(message);
		sender.func_145747_a(chatComponent);
	}

	/**
	 * Anyone may run the command; the real restrictions come from hasPerm inside execution.
	 */
	@Override
	public boolean func_71519_b(ICommandSender sender) {
		//Anybody can use the command
		return true;
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args) {
		//No tab completion
		return null;
	}

	/**
	 * Scans the online names ignoring case and, on a match, asks the player list for the entity
	 * using the name as typed; returns null when no name matches.
	 */
	private EntityPlayerMP getPlayerByUsername(String username) {
		String[] allusers = MinecraftServer.func_71276_C().func_71213_z();
		for(String user : allusers){
			if (user.equalsIgnoreCase(username)){
				return MinecraftServer.func_71276_C().func_71203_ab().func_72361_f(username);
			}
		}
		return null;
	}

	@Override
	public boolean func_82358_a(String[] args, int index) {
		// Null arguments report false; otherwise the answer comes from PlayerSelector for the
		// argument at that index.
		if(args == null) return false;
		return PlayerSelector.func_82377_a(args[index]);
	}
	
	/**
	 * Non-player senders get an error. Otherwise the word is prefix-matched against female, then
	 * male, so "f" selects female and "m" male, and anything else is silently ignored. A new
	 * player's record is created as male, so their first "/gender male" reports that the gender is
	 * already male.
	 */
	public void actionSelf(ICommandSender sender, EntityPlayer ep, String command) {
		if ( ep == null){
			 sendChatToPlayer(GenderServer.prefix+"You must be a player to preform this command!", sender);
		}
		else if ("female".startsWith(command.toLowerCase())){ //args[0] FEMALE
			// Checking first skips setServerFemale when nothing would change, since each call
			// rewrites the whole save file.
			if(ManagerPlayerServer.instance.getOrCreate(ep.getDisplayName()).getIsServerFemale()){
				sendChatToPlayer(GenderServer.prefixChat + "Your gender is already set to " + strFemale, sender);
			}
			else{
				ManagerPlayerServer.instance.getOrCreate(ep.getDisplayName()).setServerFemale(true);
				sendChatToPlayer(GenderServer.prefixChat + "Your gender was changed to " + strFemale, sender);
			}
		}
		else if ("male".startsWith(command.toLowerCase())){ //args[0] MALE
			if(!ManagerPlayerServer.instance.getOrCreate(ep.getDisplayName()).getIsServerFemale()){
				sendChatToPlayer(GenderServer.prefixChat + "Your gender is already set to " + strMale, sender);
			}
			else{
				ManagerPlayerServer.instance.getOrCreate(ep.getDisplayName()).setServerFemale(false);
				sendChatToPlayer(GenderServer.prefixChat + "Your gender was changed to " + strMale, sender);
			}
		}	
	}
	
}
