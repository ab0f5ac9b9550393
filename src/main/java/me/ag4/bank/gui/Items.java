/*
 * Builds the ItemStacks the bank menus display, one static factory per item. Each factory creates
 * its material through XMaterial, sets a display name and usually a lore list. Factories that show
 * money or levels read the bank map, the level map or the economy balance at call time, so an item
 * reflects state only as of when its menu was built. Empty strings in the lore give blank spacer
 * lines.
 */
package me.ag4.bank.gui;

import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.ag4.bank.Main;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {

	public static ItemStack BankAccount(Player p) {
		// requireNonNull throws if XMaterial cannot produce an item for this material on the
		// running server, instead of passing null to the ItemStack constructor.
		ItemStack items = new ItemStack(Objects.requireNonNull(XMaterial.ENDER_CHEST.parseItem()));
		ItemMeta meta = items.getItemMeta();
		// This check runs only when the JVM has assertions enabled; otherwise a null meta fails on
		// the next call.
		assert meta != null;
		meta.setDisplayName(Main.C("&aBank Account"));
		List<String> lore = new ArrayList<>();
		lore.add(Main.C("&7This bank account protect your money"));
		lore.add("");
		lore.add(Main.C("&c( You can't buy anything! )"));
		lore.add("");
		// Concatenation prints null for a name with no bank entry, while the unboxing in the menus
		// throws for the same case.
		lore.add(Main.C("Money: &6$" + BankAccountGUI.bank.get(p.getName())));
		lore.add("");
		lore.add(Main.C("&eClick to open account!"));
		meta.setLore(lore);
		items.setItemMeta(meta);

		return items;
	}

	public static ItemStack PersonalAccount(Player p) {
		// The balance is truncated to whole units here, while the deposit items print the raw
		// double balance.
		int balance = (int)Main.econ.getBalance(p);
		ItemStack items = new ItemStack(Objects.requireNonNull(XMaterial.CHEST.parseItem()));
		ItemMeta meta = items.getItemMeta();
		assert meta != null;
		meta.setDisplayName(Main.C("&aPersonal Account"));
		List<String> lore = new ArrayList<>();
		lore.add(Main.C("&7This personal account is not safety"));
		lore.add("");
		lore.add(Main.C("&2( you can buy anything )"));
		lore.add("");
		lore.add(Main.C("Money: &6$" + balance));
		lore.add("");
		meta.setLore(lore);
		items.setItemMeta(meta);

		return items;
	}

	public static ItemStack Upgrade(Player p) {
		ItemStack items = new ItemStack(Objects.requireNonNull(XMaterial.EXPERIENCE_BOTTLE.parseItem()));
		ItemMeta meta = items.getItemMeta();
		assert meta != null;
		meta.setDisplayName(Main.C("&aUpgrade"));
		List<String> lore = new ArrayList<>();
		lore.add(Main.C("&7You can upgrade your bank"));
		lore.add(Main.C("&7account to deposit more money"));
		lore.add("");
		// Reads the level map filled at join; a missing entry prints as null.
		lore.add(Main.C("Level: &6" + LevelGUI.level.get(p.getName())));
		lore.add("");
		lore.add(Main.C("&eClick to open upgrade!"));
		meta.setLore(lore);
		items.setItemMeta(meta);

		return items;
	}

	public static ItemStack WithdrawMoney(Player p) {
		ItemStack items = new ItemStack(Objects.requireNonNull(XMaterial.CHEST.parseItem()));
		ItemMeta meta = items.getItemMeta();
		assert meta != null;
		meta.setDisplayName(Main.C("&cWithdraw"));
		List<String> lore = new ArrayList<>();
		lore.add(Main.C("&7Withdraw your bank money to personal account"));
		lore.add("");
		lore.add(Main.C("&eClick to open withdraw!"));
		meta.setLore(lore);
		items.setItemMeta(meta);

		return items;
	}

	public static ItemStack DepositMoney(Player p) {
		ItemStack items = new ItemStack(Objects.requireNonNull(XMaterial.ENDER_CHEST.parseItem()));
		ItemMeta meta = items.getItemMeta();
		assert meta != null;
		meta.setDisplayName(Main.C("&2Deposit"));
		List<String> lore = new ArrayList<>();
		lore.add(Main.C("&7Deposit your personal money to bank account"));
		lore.add("");
		lore.add(Main.C("&eClick to open deposit!"));
		meta.setLore(lore);
		items.setItemMeta(meta);

		return items;
	}

	/**
	 * Balance and limit arrive as arguments, so the caller decides what is shown; BankAccountGUI
	 * passes the map value and API.getLimitMoney.
	 */
	public static ItemStack Info(Player p, int limit,int money) {
		ItemStack items = new ItemStack(Objects.requireNonNull(XMaterial.REDSTONE_TORCH.parseItem()));
		ItemMeta meta = items.getItemMeta();
		assert meta != null;
		meta.setDisplayName(Main.C("&aInfo"));
		List<String> lore = new ArrayList<>();
		lore.add(Main.C("&7Keep your money safe in the bank!"));
		lore.add("");
		lore.add(Main.C("Money: &6$" + money));
		lore.add(Main.C("Money limit: &6$" + limit));
		lore.add("");
		meta.setLore(lore);
		items.setItemMeta(meta);

		return items;
	}
	/**
	 * Locked and Open share one lore layout of level, max and cost, with the cost shown after the
	 * number, for example 500$.
	 */
	public static ItemStack Locked(Player p, int level, int max, int cost) {
		ItemStack items = new ItemStack(Objects.requireNonNull(XMaterial.ENDER_CHEST.parseItem()));
		ItemMeta meta = items.getItemMeta();
		assert meta != null;
		meta.setDisplayName(Main.C("&cLocked"));
		List<String> lore = new ArrayList<>();
		lore.add(Main.C("&7Level: " + level));
		lore.add(Main.C("&7Max: " + max + "$"));
		lore.add("");
		lore.add(Main.C("Cost: &6" +cost+ "$"));
		lore.add("");
		lore.add(Main.C("&eClick to buy!"));
		meta.setLore(lore);
		items.setItemMeta(meta);

		return items;
	}
	/**
	 * It differs from Locked in material, green title and the absence of a click prompt.
	 */
	public static ItemStack Open(Player p, int level, int max, int cost) {
		ItemStack items = new ItemStack(Objects.requireNonNull(XMaterial.CHEST.parseItem()));
		ItemMeta meta = items.getItemMeta();
		assert meta != null;
		meta.setDisplayName(Main.C("&aOpen"));
		List<String> lore = new ArrayList<>();
		lore.add(Main.C("&7Level: " + level));
		lore.add(Main.C("&7Max: " + max + "$"));
		lore.add("");
		lore.add(Main.C("Cost: &6" +cost+ "$"));
		lore.add("");
		meta.setLore(lore);
		items.setItemMeta(meta);

		return items;
	}
	/**
	 * deposit is the amount the caller computed, while the personal money line reads the balance
	 * again as a double. The two can differ, for example 7.9 shown against a deposit of 7.
	 */
	public static ItemStack AllDepositMoney(Player p, int deposit) {
		ItemStack items = new ItemStack(Objects.requireNonNull(XMaterial.ENDER_CHEST.parseItem()));
		ItemMeta meta = items.getItemMeta();
		assert meta != null;
		meta.setDisplayName(Main.C("&aYour all money"));
		List<String> lore = new ArrayList<>();
		lore.add(Main.C("&7Bank deposit"));
		lore.add("");
		lore.add(Main.C("Personal Money: &6$" + Main.econ.getBalance(p)));
		lore.add(Main.C("Amount to deposit: &6$" + deposit));
		lore.add("");
		lore.add(Main.C("&eClick to deposit!"));
		meta.setLore(lore);
		items.setItemMeta(meta);

		return items;
	}
	/**
	 * Same layout as AllDepositMoney; the caller passes the halved, rounded-down amount.
	 */
	public static ItemStack HalfDepositMoney(Player p, int deposit) {
		ItemStack items = new ItemStack(Objects.requireNonNull(XMaterial.ENDER_CHEST.parseItem()));
		ItemMeta meta = items.getItemMeta();
		assert meta != null;
		meta.setDisplayName(Main.C("&aHalf of your money"));
		List<String> lore = new ArrayList<>();
		lore.add(Main.C("&7Bank deposit"));
		lore.add("");
		lore.add(Main.C("Personal Money: &6$" + Main.econ.getBalance(p)));
		lore.add(Main.C("Amount to deposit: &6$" + deposit));
		lore.add("");
		lore.add(Main.C("&eClick to deposit!"));
		meta.setLore(lore);
		items.setItemMeta(meta);

		return items;
	}
	/**
	 * There is no amount line, since the amount is typed after the menu closes.
	 */
	public static ItemStack CustomDepositMoney(Player p) {
		ItemStack items = new ItemStack(Objects.requireNonNull(XMaterial.OAK_SIGN.parseItem()));
		ItemMeta meta = items.getItemMeta();
		assert meta != null;
		meta.setDisplayName(Main.C("&aSpecific amount"));
		List<String> lore = new ArrayList<>();
		lore.add(Main.C("&7Bank deposit"));
		lore.add("");
		lore.add(Main.C("Personal Money: &6$" + Main.econ.getBalance(p)));
		lore.add("");
		lore.add(Main.C("&eClick to deposit!"));
		meta.setLore(lore);
		items.setItemMeta(meta);

		return items;
	}
	/**
	 * withdraw comes from the caller, while the bank money line reads the map directly, so the two
	 * lines can differ.
	 */
	public static ItemStack AllWithdrawMoney(Player p, int withdraw) {
		ItemStack items = new ItemStack(Objects.requireNonNull(XMaterial.CHEST.parseItem()));
		ItemMeta meta = items.getItemMeta();
		assert meta != null;
		meta.setDisplayName(Main.C("&aYour all money"));
		List<String> lore = new ArrayList<>();
		lore.add(Main.C("&7Bank withdraw"));
		lore.add("");
		lore.add(Main.C("Bank Money: &6$" + BankAccountGUI.bank.get(p.getName())));
		lore.add(Main.C("Amount to withdraw: &6$" + withdraw));
		lore.add("");
		lore.add(Main.C("&eClick to withdraw!"));
		meta.setLore(lore);
		items.setItemMeta(meta);

		return items;
	}
	/**
	 * Mirrors AllWithdrawMoney with a different title; any halving is left to the caller.
	 */
	public static ItemStack HalfWithdrawMoney(Player p, int withdraw) {
		ItemStack items = new ItemStack(Objects.requireNonNull(XMaterial.CHEST.parseItem()));
		ItemMeta meta = items.getItemMeta();
		assert meta != null;
		meta.setDisplayName(Main.C("&aHalf of your money"));
		List<String> lore = new ArrayList<>();
		lore.add(Main.C("&7Bank withdraw"));
		lore.add("");
		lore.add(Main.C("Bank Money: &6$" + BankAccountGUI.bank.get(p.getName())));
		lore.add(Main.C("Amount to withdraw: &6$" + withdraw));
		lore.add("");
		lore.add(Main.C("&eClick to withdraw!"));
		meta.setLore(lore);
		items.setItemMeta(meta);

		return items;
	}
	/**
	 * Shows only the bank balance, with no amount line, like the specific deposit item.
	 */
	public static ItemStack CustomWithdrawMoney(Player p) {
		ItemStack items = new ItemStack(Objects.requireNonNull(XMaterial.OAK_SIGN.parseItem()));
		ItemMeta meta = items.getItemMeta();
		assert meta != null;
		meta.setDisplayName(Main.C("&aSpecific withdraw"));
		List<String> lore = new ArrayList<>();
		lore.add(Main.C("&7Bank withdraw"));
		lore.add("");
		lore.add(Main.C("Bank Money: &6$" + BankAccountGUI.bank.get(p.getName())));
		lore.add("");
		lore.add(Main.C("&eClick to withdraw!"));
		meta.setLore(lore);
		items.setItemMeta(meta);

		return items;
	}
	/**
	 * Has a name and no lore; BankGUI places it in slot 31 and closes the inventory when it is
	 * clicked.
	 */
	public static ItemStack Quit() {

		ItemStack items = new ItemStack(Objects.requireNonNull(XMaterial.BARRIER.parseItem()));
		ItemMeta meta = items.getItemMeta();
		assert meta != null;
		meta.setDisplayName(Main.C("&cClose"));
		items.setItemMeta(meta);

		return items;
	}
	/**
	 * Placed in slot 31 of the account and deposit menus, where a click opens the menu one level
	 * up.
	 */
	public static ItemStack Back() {

		ItemStack items = new ItemStack(Objects.requireNonNull(XMaterial.ARROW.parseItem()));
		ItemMeta meta = items.getItemMeta();
		assert meta != null;
		meta.setDisplayName(Main.C("&aBack"));
		items.setItemMeta(meta);

		return items;
	}

	/**
	 * Filler for every slot without a button; the single-space name makes hovering show a blank
	 * name.
	 */
	public static ItemStack Void() {

		ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.BLACK_STAINED_GLASS_PANE.parseItem()));
		ItemMeta meta = item.getItemMeta();
		assert meta != null;
		meta.setDisplayName(" ");
		item.setItemMeta(meta);

		return item;
	}

}
