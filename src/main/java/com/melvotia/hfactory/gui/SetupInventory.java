/*
 * Builds four configurable chest menus for a player-owned factory system and wires their buttons
 * to economy, storage and other menus. setupInventory must run first, because it fills the shared
 * static ItemStack templates that every openN method places into slots, and the config decides
 * slots, titles and sizes. open1 lists factories or founds one, open2 shows the owner's menu with
 * a refreshed info item, open3 edits settings through anvil text prompts, and open4 offers working
 * or leaving. Factory changes go into the shared Main.fabrikalar under "Fabrikalar.<player name>"
 * and are saved to data/fabrikalar.yml under the plugin data folder.
 */
package com.melvotia.hfactory.gui;

import com.melvotia.hfactory.Main;
import com.melvotia.hfactory.commands.Commands;
import com.melvotia.hfactory.factory.Factorys;
import com.melvotia.hfactory.factory.GetPlayerFactory;
import com.melvotia.hfactory.item.CreateItem;
import com.melvotia.hfactory.others.GetMessages;
import com.melvotia.hfactory.others.Sounds;
import com.melvotia.hfactory.vaulthook.GetBalance;
import com.melvotia.hfactory.vaulthook.VaultHook;
import com.melvotia.invapi.InventoryAPI;
import com.melvotia.invapi.inventory.invs.HInventory;
import com.melvotia.invapi.inventory.item.ClickableItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.wesjd.anvilgui.AnvilGUI;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds no instance state; each field below is a template built once by setupInventory and reused
 * by every menu opening.
 */
public class SetupInventory {
	
	public static ItemStack fabrikaListesi;
	public static ItemStack fabrikaKur;
	
	public static ItemStack fabrikaIsciler;
	public static ItemStack fabrikaIstekler;
	public static ItemStack fabrikaAyarlari;
	public static ItemStack fabrikaInfos;
	
	public static ItemStack fabrikaPara;
	public static ItemStack fabrikaSaat;
	public static ItemStack fabrikaBlacklist;
	public static ItemStack fabrikaSil;
	
	public static ItemStack fabrikaAyril;
	public static ItemStack fabrikaCalis;
	
	/**
	 * geriDon and geriDon2 are built from identical arguments, a red stained glass pane with data
	 * value 14.
	 */
	public static ItemStack geriDon;
	public static ItemStack geriDon2;
	
	/**
	 * Splits a chest slot index into {row, column} for a nine-wide grid by integer division and
	 * remainder; slot 20 gives {2, 2} and slot 8 gives {0, 8}.
	 */
	public static int[] getNumber(int slot) {
		return new int[] { (slot / 9), (slot - (slot / 9) * 9) };
	}
	
	/**
	 * Opens the first menu, whose contents depend only on config and the item templates, not on
	 * the player's own factory.
	 */
	public static void open1(Player player) {
		FileConfiguration config = Main.config;
		
		HInventory hInventory = InventoryAPI.getInventoryManager().setTitle(Main.config.getString("GUI.Title"))
				.setId("envanter1").setCloseable(true).setInventoryType(InventoryType.CHEST)
				.setSize(Main.config.getInt("GUI.Size")).create();
		
		// Each click creates a new Factorys and asks it for the list items, so the list reflects
		// stored data at click time.
		hInventory.setItem(config.getInt("GUI.Items.Fabrika-Listesi.Slot"), ClickableItem.of(fabrikaListesi, event -> {
			List<ItemStack> items = new Factorys().getFactorys();
			
			// Pages the items into slots 0 to 44, the first 45 slots, which is five full rows of
			// nine.
			new PageFunction(player, 0, 6, Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
					16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33,34, 35,
					36, 37, 38, 39, 40, 41, 42, 43,44), items, "§6§lFabrika Listesi", "1");
			
			Sounds.playSoundButtonClick(player);
		}));

		hInventory.setItem(config.getInt("GUI.Items.Fabrika-Kur.Slot"), ClickableItem.of(fabrikaKur, event -> {
			// An empty array means the player is not tied to any factory; otherwise its first
			// element fills %owner% in the refusal message.
			Object[] factoryPlayer = new GetPlayerFactory().getFactory(player.getName());
			String prefix = GetMessages.getMessage("Prefix");
			
			if (factoryPlayer.length == 0) {
				// Founding costs the amount configured for level 1 under
				// Ayarlar.Fabrika-Geliştirme, and the balance check is inclusive, so an exact
				// balance is enough.
				double para = Main.config.getDouble("Ayarlar.Fabrika-Geliştirme.1");
				
				if (GetBalance.getBalance(player) >= para) {
					Sounds.playSoundLevelup(player);
					
					player.sendMessage(prefix + " " + GetMessages.getMessage("Fabrika-Kuruldu"));
					
					VaultHook.getEconomy().withdrawPlayer(player, para);

					FileConfiguration fabrikalar = Main.fabrikalar;
					String owner = player.getName();

					// Writes the starting record keyed by the player's name: hourly pay 5000,
					// daily hours 3 and level 1, which open2 and open3 read back.
					fabrikalar.set("Fabrikalar." + owner + ".Sahip", owner);
					fabrikalar.set("Fabrikalar." + owner + ".Saatlik-Para", 5000);
					fabrikalar.set("Fabrikalar." + owner + ".Günlük-Süre", 3);
					fabrikalar.set("Fabrikalar." + owner + ".Seviye", 1);

					File factoryFile = new File(Main.getInstance().getDataFolder() + "/data/fabrikalar.yml");

					// If saving throws, the stack trace is printed and the values stay only in
					// memory until a later save succeeds.
					try {
						fabrikalar.save(factoryFile);
					} catch (IOException e) {
						e.printStackTrace();
					}

					// Opens the factory view only after the record exists, so menus reading
					// "Fabrikalar.<name>" find it.
					Commands.openFactory(player);
				} else {
					player.sendMessage(prefix + " " + GetMessages.getMessage("Fabrika-Paranız-Yok"));

					Sounds.playSoundVillgerNo(player);
				}
				
			} else {
				player.sendMessage(
						prefix + " " + GetMessages.getMessage("Zaten-Çalışıyorsun").replace("%owner%", factoryPlayer[0].toString()));
				
				Sounds.playSoundVillgerNo(player);
			}
		}));
		
		hInventory.open(player);
	}
	
	/**
	 * Opens the owner's menu; the info slot starts with the plain template and is overwritten by
	 * the update callback with filled-in values.
	 */
	public static void open2(Player player) {
		FileConfiguration config = Main.config;

		HInventory hInventory = InventoryAPI.getInventoryManager().setTitle(Main.config.getString("GUI2.Title"))
				.setId("envanter2").setCloseable(true).setInventoryType(InventoryType.CHEST)
				.setSize(Main.config.getInt("GUI2.Size")).create();
		
		hInventory.setItem(config.getInt("GUI2.Items.Fabrika-Ayarları.Slot"), ClickableItem.of(fabrikaAyarlari, event -> {
			open3(player);
			
			Sounds.playSoundButtonClick(player);
		}));
		
		hInventory.setItem(config.getInt("GUI2.Items.Fabrika-İşçileri.Slot"), ClickableItem.of(fabrikaIsciler, event -> {
			new Factorys().getWorkers(player, 0);
			
			Sounds.playSoundButtonClick(player);
		}));
		
		// Placed without a click action so the slot is occupied before the first refresh replaces
		// it.
		hInventory.setItem(config.getInt("GUI2.Items.Fabrika-Bilgileri.Slot"), ClickableItem.empty(fabrikaInfos));
		
		hInventory.setItem(config.getInt("GUI2.Items.Fabrika-İstekleri.Slot"), ClickableItem.of(fabrikaIstekler, event -> {
			new Factorys().getInvetes(player, 0);
			
			Sounds.playSoundButtonClick(player);
		}));

		// Passes 0 and 20 to the library's update along with the callback; each run rebuilds the
		// info item from the template and puts it back in the same slot.
		hInventory.update(player, 0, 20, bukkitTask -> {
			FileConfiguration fabrikalar = Main.fabrikalar;
			
			// Works on a clone so the shared template keeps its %placeholders% and later runs can
			// replace them again.
			ItemStack info = fabrikaInfos.clone();
			ItemMeta itemMeta = info.getItemMeta();

			List<String> lores = new ArrayList<>();

			for (String loreValues : itemMeta.getLore()) {
				int workerSize = new Factorys().getWorkerSize(player.getName());
				String level = fabrikalar.getString("Fabrikalar." + player.getName() + ".Seviye");
				String maxWorker = config.getString("Ayarlar.İşçi-Sayısı." + level);
				String onlineWorker = new Factorys().getOnlineWorkerSize(player.getName()) + "";
				
				// Daily cost is the flat daily tax plus hourly pay times worker count times daily
				// hours; with tax 1000, pay 5000, 2 workers and 3 hours it is 1000 + 5000*2*3 =
				// 31000.
				String gunlukGider = (config.getInt("Ayarlar.Günlük-Vergi") + (fabrikalar.getInt("Fabrikalar." + player.getName() + ".Saatlik-Para") * workerSize * fabrikalar.getInt("Fabrikalar." + player.getName() + ".Günlük-Süre"))) + "";
				
				// Daily income is the configured hourly factory earning times worker count times
				// daily hours; with 8000, 2 workers and 3 hours it is 48000.
				String gunlukGelir = (config.getInt("Ayarlar.Saatlik-Fabrika-Kazancı") * workerSize * fabrikalar.getInt("Fabrikalar." + player.getName() + ".Günlük-Süre")) + "";

				// Each template lore line keeps its position and only has the six placeholders
				// swapped, so lines without placeholders pass through unchanged.
				lores.add(loreValues.replace("%onlineişçi%", onlineWorker).replace("%işçisayısı%", workerSize + "")
						.replace("%totalsayı%", maxWorker + "").replace("%günlükgider%", gunlukGider)
						.replace("%günlükgelir%", gunlukGelir).replace("%fabrikalevel%", level));
			}

			itemMeta.setLore(lores);

			info.setItemMeta(itemMeta);
			
			hInventory.setItem(config.getInt("GUI2.Items.Fabrika-Bilgileri.Slot"), ClickableItem.empty(info));
		});
		
		hInventory.open(player);
	}
	
	/**
	 * Opens the settings menu; the upgrade button's lore is computed at open time from the
	 * player's current level.
	 */
	public static void open3(Player player) {
		FileConfiguration config = Main.config;
		
		HInventory hInventory = InventoryAPI.getInventoryManager().setTitle(Main.config.getString("GUI3.Title"))
				.setId("envanter3").setCloseable(true).setInventoryType(InventoryType.CHEST)
				.setSize(Main.config.getInt("GUI3.Size")).create();
		
		// Opens an anvil prompt, and its completion callback validates, stores and saves the new
		// hourly pay.
		hInventory.setItem(config.getInt("GUI3.Items.Fabrika-Para.Slot"), ClickableItem.of(fabrikaPara, event -> {
			new AnvilGUI.Builder().onComplete((player1, text) -> {
				if (NumberUtils.isNumber(text)) {
					// non-integer input falls back to 0 and is rejected below
					int para = NumberUtils.toInt(text, 0);
					
					// Accepts 1 up to Ayarlar.Max-Para inclusive; with a maximum of 10000, 10000
					// is stored and 10001 is refused with a sound only.
					if (para > 0 && para <= config.getInt("Ayarlar.Max-Para")) {
						String prefix = GetMessages.getMessage("Prefix");
						FileConfiguration fabrikalar = Main.fabrikalar;
						String own = player.getName();
						
						// The message echoes the typed text, while the stored value is the parsed
						// int.
						player.sendMessage(prefix + " " + GetMessages.getMessage("Saatlik-Para-Ayarlandı").replace("%para%", text));
						
						Sounds.playSoundEntityOrbPickup(player);
						
						fabrikalar.set("Fabrikalar." + own + ".Saatlik-Para", para);
			
						try {
							fabrikalar.save(new File(Main.getInstance().getDataFolder() + "/data/fabrikalar.yml"));
						} catch (IOException e) {
							e.printStackTrace();
						}
						
						// Reopens this menu after saving so the player lands back in settings.
						open3(player);
					} else {
						Sounds.playSoundVillgerNo(player);
					}
					// Both the stored and the refused in-range checks close the anvil, so a
					// refused value needs a new click to retry.
					return AnvilGUI.Response.close();
				} else {
					// Non-numeric input keeps the anvil open and replaces its text with a hint
					// instead of closing.
					return AnvilGUI.Response.text("§7(Geçerli bir sayı gir)");
				}
			}).text("(Saatlik para)")
				.item(new CreateItem().createItem(Material.valueOf("SKULL_ITEM"), "", (short)3, new ArrayList<>(), 1, false, "{SkullOwner:{Id:\"d110a920-83fe-40e1-9d85-b9427d119bdf\",Properties:{textures:[{Value:\"eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOWQxYzY4NmJhZDY0ZTg5OTNmZDBkYzU2YWVjMDBkMmQzYTE4NjNkMDEzMzk0MzE1MTA4MzM5MmUzZmYwNGNmMSJ9fX0=\"}]}}}"))
				.title("§8§nPara Ayarla")
				.plugin(Main.getInstance())
				.open(player);
			
			Sounds.playSoundButtonClick(player);
		}));
		
		// Same prompt flow as the pay button, but it stores daily working hours under Günlük-Süre.
		hInventory.setItem(config.getInt("GUI3.Items.Fabrika-Saat.Slot"), ClickableItem.of(fabrikaSaat, event -> {
			new AnvilGUI.Builder().onComplete((player1, text) -> {
				if (NumberUtils.isNumber(text)) {
					// non-integer input falls back to 0 and is rejected below
					int sure = NumberUtils.toInt(text, 0);

					// Accepts 1 to 23 only; 24 fails the strict less-than check and 0 or negative
					// values fail the first check.
					if (sure > 0 && sure < 24) {
						String prefix = GetMessages.getMessage("Prefix");
						FileConfiguration fabrikalar = Main.fabrikalar;
						String own = player.getName();
						
						player.sendMessage(prefix + " " + GetMessages.getMessage("Çalışma-Süresi-Ayarlandı").replace("%saat%", text));
						
						Sounds.playSoundEntityOrbPickup(player);
						
						// The stored hours feed the daily cost and income shown by open2.
						fabrikalar.set("Fabrikalar." + own + ".Günlük-Süre", sure);
			
						try {
							fabrikalar.save(new File(Main.getInstance().getDataFolder() + "/data/fabrikalar.yml"));
						} catch (IOException e) {
							e.printStackTrace();
						}
						
						open3(player);
					} else {
						Sounds.playSoundVillgerNo(player);
					}
					return AnvilGUI.Response.close();
				} else {
					return AnvilGUI.Response.text("§7(Geçerli bir sayı gir)");
				}
			}).text("(Çalışma süresi)")
				.item(new CreateItem().createItem(Material.valueOf("SKULL_ITEM"), "", (short)3, new ArrayList<>(), 1, false, "{SkullOwner:{Id:\"30e58370-2f88-435d-9bb6-a6ee17802d56\",Properties:{textures:[{Value:\"eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYmExMGRhNTI2ZTUxMTFjZmI2ZTNlYmQ0NzY5M2UxNjJkZDUyZDQxYTIxODIwMjhkYWE3YzJiMTlhYTMxNDMifX19\"}]}}}"))
				.title("§8§nSaat Ayarla")
				.plugin(Main.getInstance())
				.open(player);
			
			Sounds.playSoundButtonClick(player);
		}));
		
		// Passes 0 to openBlackList, as the workers and invites buttons do with their calls.
		hInventory.setItem(config.getInt("GUI3.Items.Fabrika-Karaliste.Slot"), ClickableItem.of(fabrikaBlacklist, event -> {
			new Factorys().openBlackList(player, 0);
			
			Sounds.playSoundButtonClick(player);
		}));
		
		List<String> lore = new ArrayList<>();
		// getInt yields 0 when the player has no stored level, and that 0 then selects the
		// capacity key "Ayarlar.İşçi-Sayısı.0".
		int level = Main.fabrikalar.getInt("Fabrikalar." + player.getName() + ".Seviye");
		int kontenjan = config.getInt("Ayarlar.İşçi-Sayısı." + level);
		
		for (String loreRaw : config.getStringList("GUI3.Items.Fabrika-Geliştir.Açıklama")) {
			// Fills %fabrikalevel% and %fabrikakontenjan% per line, so the upgrade item is built
			// per opening rather than stored as a template.
			lore.add(loreRaw.replace("%fabrikalevel%", level + "").replace("%fabrikakontenjan%", kontenjan + ""));
		}

		// The data value is narrowed to byte first, so values outside -128 to 127 wrap; 300
		// becomes 300 - 256 = 44.
		ItemStack fabrikaGelistir = new CreateItem().createItem(Material.valueOf(config.getString("GUI3.Items.Fabrika-Geliştir.Tür")), config.getString("GUI3.Items.Fabrika-Geliştir.İsim"),
				(short) (byte) config.getInt("GUI3.Items.Fabrika-Geliştir.Data-Value"), lore, config.getInt("GUI3.Items.Fabrika-Geliştir.Adet"),
				config.getBoolean("GUI3.Items.Fabrika-Geliştir.Işıltı-Efekti"), config.getString("GUI3.Items.Fabrika-Geliştir.NBT"));
		
		// This handler itself plays no sound and does not reopen the menu, so the lore shown here
		// keeps the old level until open3 runs again.
		hInventory.setItem(config.getInt("GUI3.Items.Fabrika-Geliştir.Slot"), ClickableItem.of(fabrikaGelistir, event -> {
			new Factorys().upgradeFactory(player);
		}));
		
		hInventory.setItem(config.getInt("GUI3.Items.Fabrika-Sil.Slot"), ClickableItem.of(fabrikaSil, event -> {
			// The "fabrika_sil" key selects which action the confirmation menu performs.
			new ConfirmationMenu(player, "fabrika_sil");
			
			Sounds.playSoundButtonClick(player);
		}));
		
		// Places the back button at 9 times the size minus 5; with a size of 3 that is 27 - 5 =
		// 22, the centre slot of the third row.
		hInventory.setItem((9 * hInventory.getSize()) - 5, ClickableItem.of(geriDon, event -> {			
			Commands.openFactory(player);
			Sounds.playSoundButtonClick(player);
		}));
		
		hInventory.open(player);
	}
	
	/**
	 * Opens the worker's menu with a button to work and one to leave, the latter behind a
	 * confirmation.
	 */
	public static void open4(Player player) {
		FileConfiguration config = Main.config;
		
		HInventory hInventory = InventoryAPI.getInventoryManager().setTitle(Main.config.getString("GUI4.Title"))
				.setId("envanter4").setCloseable(true).setInventoryType(InventoryType.CHEST)
				.setSize(Main.config.getInt("GUI4.Size")).create();
		
		hInventory.setItem(config.getInt("GUI4.Items.Fabrika-Çalış.Slot"), ClickableItem.of(fabrikaCalis, event -> {
			// Passes only the player's name to WorkMenu.
			new WorkMenu(player.getName());
			
			Sounds.playSoundButtonClick(player);
		}));
		
		hInventory.setItem(config.getInt("GUI4.Items.Fabrika-Çık.Slot"), ClickableItem.of(fabrikaAyril, event -> {
			Sounds.playSoundButtonClick(player);
			// Leaving goes through the same confirmation menu as deletion, selected by the
			// "leaveFactory" key.
			new ConfirmationMenu(player, "leaveFactory");
		}));
		
		hInventory.open(player);
	}
	
	/**
	 * Instance method that fills static fields, so one call serves every later menu; a config
	 * reload only takes effect if it is called again.
	 */
	public void setupInventory() {
		FileConfiguration config = Main.config;
		
		// The back-button panes use fixed text and look, not config values.
		geriDon = new CreateItem().createItem(Material.valueOf("STAINED_GLASS_PANE"), "§4Geri Dön", (short) 14,
				Arrays.asList(" ", "§cTıklayarak bir önceki", "§csayfaya geri dönersin."), 1, false, "{}");
		
		geriDon2 = new CreateItem().createItem(Material.valueOf("STAINED_GLASS_PANE"), "§4Geri Dön", (short) 14,
				Arrays.asList(" ", "§cTıklayarak bir önceki", "§csayfaya geri dönersin."), 1, false, "{}");
		
		// Material.valueOf throws IllegalArgumentException for an unknown name and
		// NullPointerException when the Tür key is missing, which stops the remaining templates
		// from being built.
		fabrikaListesi = new CreateItem().createItem(Material.valueOf(config.getString("GUI.Items.Fabrika-Listesi.Tür")), config.getString("GUI.Items.Fabrika-Listesi.İsim"),
				(short)config.getInt("GUI.Items.Fabrika-Listesi.Data-Value"), config.getStringList("GUI.Items.Fabrika-Listesi.Açıklama"), config.getInt("GUI.Items.Fabrika-Listesi.Adet"),
				config.getBoolean("GUI.Items.Fabrika-Listesi.Işıltı-Efekti"), config.getString("GUI.Items.Fabrika-Listesi.NBT"));
		
		fabrikaKur = new CreateItem().createItem(Material.valueOf(config.getString("GUI.Items.Fabrika-Kur.Tür")), config.getString("GUI.Items.Fabrika-Kur.İsim"),
				(short)config.getInt("GUI.Items.Fabrika-Kur.Data-Value"), config.getStringList("GUI.Items.Fabrika-Kur.Açıklama"), config.getInt("GUI.Items.Fabrika-Kur.Adet"),
				config.getBoolean("GUI.Items.Fabrika-Kur.Işıltı-Efekti"), config.getString("GUI.Items.Fabrika-Kur.NBT"));
		
		
		fabrikaAyarlari = new CreateItem().createItem(Material.valueOf(config.getString("GUI2.Items.Fabrika-Ayarları.Tür")), config.getString("GUI2.Items.Fabrika-Ayarları.İsim"),
				(short) (byte) config.getInt("GUI2.Items.Fabrika-Ayarları.Data-Value"), config.getStringList("GUI2.Items.Fabrika-Ayarları.Açıklama"), config.getInt("GUI2.Items.Fabrika-Ayarları.Adet"),
				config.getBoolean("GUI2.Items.Fabrika-Ayarları.Işıltı-Efekti"), config.getString("GUI2.Items.Fabrika-Ayarları.NBT"));
		
		fabrikaIsciler = new CreateItem().createItem(Material.valueOf(config.getString("GUI2.Items.Fabrika-İşçileri.Tür")), config.getString("GUI2.Items.Fabrika-İşçileri.İsim"),
				(short) (byte) config.getInt("GUI2.Items.Fabrika-İşçileri.Data-Value"), config.getStringList("GUI2.Items.Fabrika-İşçileri.Açıklama"), config.getInt("GUI2.Items.Fabrika-İşçileri.Adet"),
				config.getBoolean("GUI2.Items.Fabrika-İşçileri.Işıltı-Efekti"), config.getString("GUI2.Items.Fabrika-İşçileri.NBT"));
		
		fabrikaIstekler = new CreateItem().createItem(Material.valueOf(config.getString("GUI2.Items.Fabrika-İstekleri.Tür")), config.getString("GUI2.Items.Fabrika-İstekleri.İsim"),
				(short) (byte) config.getInt("GUI2.Items.Fabrika-İstekleri.Data-Value"), config.getStringList("GUI2.Items.Fabrika-İstekleri.Açıklama"), config.getInt("GUI2.Items.Fabrika-İstekleri.Adet"),
				config.getBoolean("GUI2.Items.Fabrika-İstekleri.Işıltı-Efekti"), config.getString("GUI2.Items.Fabrika-İstekleri.NBT"));
		
		// The info template's lore carries the placeholders that open2's refresh replaces; its
		// other settings are copied unchanged.
		fabrikaInfos = new CreateItem().createItem(Material.valueOf(config.getString("GUI2.Items.Fabrika-Bilgileri.Tür")), config.getString("GUI2.Items.Fabrika-Bilgileri.İsim"),
				(short) (byte) config.getInt("GUI2.Items.Fabrika-Bilgileri.Data-Value"), config.getStringList("GUI2.Items.Fabrika-Bilgileri.Açıklama"), config.getInt("GUI2.Items.Fabrika-Bilgileri.Adet"),
				config.getBoolean("GUI2.Items.Fabrika-Bilgileri.Işıltı-Efekti"), config.getString("GUI2.Items.Fabrika-Bilgileri.NBT"));
		
		
		fabrikaPara = new CreateItem().createItem(Material.valueOf(config.getString("GUI3.Items.Fabrika-Para.Tür")), config.getString("GUI3.Items.Fabrika-Para.İsim"),
				(short) (byte) config.getInt("GUI3.Items.Fabrika-Para.Data-Value"), config.getStringList("GUI3.Items.Fabrika-Para.Açıklama"), config.getInt("GUI3.Items.Fabrika-Para.Adet"),
				config.getBoolean("GUI3.Items.Fabrika-Para.Işıltı-Efekti"), config.getString("GUI3.Items.Fabrika-Para.NBT"));
		
		fabrikaSaat = new CreateItem().createItem(Material.valueOf(config.getString("GUI3.Items.Fabrika-Saat.Tür")), config.getString("GUI3.Items.Fabrika-Saat.İsim"),
				(short) (byte) config.getInt("GUI3.Items.Fabrika-Saat.Data-Value"), config.getStringList("GUI3.Items.Fabrika-Saat.Açıklama"), config.getInt("GUI3.Items.Fabrika-Saat.Adet"),
				config.getBoolean("GUI3.Items.Fabrika-Saat.Işıltı-Efekti"), config.getString("GUI3.Items.Fabrika-Saat.NBT"));
		
		fabrikaBlacklist = new CreateItem().createItem(Material.valueOf(config.getString("GUI3.Items.Fabrika-Karaliste.Tür")), config.getString("GUI3.Items.Fabrika-Karaliste.İsim"),
				(short) (byte) config.getInt("GUI3.Items.Fabrika-Karaliste.Data-Value"), config.getStringList("GUI3.Items.Fabrika-Karaliste.Açıklama"), config.getInt("GUI3.Items.Fabrika-Karaliste.Adet"),
				config.getBoolean("GUI3.Items.Fabrika-Karaliste.Işıltı-Efekti"), config.getString("GUI3.Items.Fabrika-Karaliste.NBT"));
		
		fabrikaSil = new CreateItem().createItem(Material.valueOf(config.getString("GUI3.Items.Fabrika-Sil.Tür")), config.getString("GUI3.Items.Fabrika-Sil.İsim"),
				(short) (byte) config.getInt("GUI3.Items.Fabrika-Sil.Data-Value"), config.getStringList("GUI3.Items.Fabrika-Sil.Açıklama"), config.getInt("GUI3.Items.Fabrika-Sil.Adet"),
				config.getBoolean("GUI3.Items.Fabrika-Sil.Işıltı-Efekti"), config.getString("GUI3.Items.Fabrika-Sil.NBT"));
		
		
		// The GUI4 items follow the same key layout under GUI4.Items, with the leave button under
		// Fabrika-Çık and the work button under Fabrika-Çalış.
		fabrikaAyril = new CreateItem().createItem(Material.valueOf(config.getString("GUI4.Items.Fabrika-Çık.Tür")), config.getString("GUI4.Items.Fabrika-Çık.İsim"),
				(short) (byte) config.getInt("GUI4.Items.Fabrika-Çık.Data-Value"), config.getStringList("GUI4.Items.Fabrika-Çık.Açıklama"), config.getInt("GUI4.Items.Fabrika-Çık.Adet"),
				config.getBoolean("GUI4.Items.Fabrika-Çık.Işıltı-Efekti"), config.getString("GUI4.Items.Fabrika-Çık.NBT"));
		
		fabrikaCalis = new CreateItem().createItem(Material.valueOf(config.getString("GUI4.Items.Fabrika-Çalış.Tür")), config.getString("GUI4.Items.Fabrika-Çalış.İsim"),
				(short) (byte) config.getInt("GUI4.Items.Fabrika-Çalış.Data-Value"), config.getStringList("GUI4.Items.Fabrika-Çalış.Açıklama"), config.getInt("GUI4.Items.Fabrika-Çalış.Adet"),
				config.getBoolean("GUI4.Items.Fabrika-Çalış.Işıltı-Efekti"), config.getString("GUI4.Items.Fabrika-Çalış.NBT"));
	}
}
