/*
 * Parses an item spec such as vanilla{id=...} amount chance or mmoitem{type=...; id=...} into
 * public fields, then builds an ItemStack from them through Bukkit Material or the MMOItems
 * plugin. Parse errors go to the console via Debuger and leave the defaults (amount 1, chance 100,
 * no id), so a rejected spec yields one stone. willdrop and howMatchDrop use one shared static
 * Random to decide whether and how many drop. The static types field is read from MMOItems when
 * this class loads, so MMOItems must be loaded first.
 */
package zarj.main.utils;

import java.util.Random;

import net.Indyuce.mmoitems.MMOItems;
import net.Indyuce.mmoitems.manager.TypeManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ZItem {
    /**
     * Percent, compared in willdrop against a roll in [0,100).
     */
    public double chance = 100D;
    public boolean is_vanilla = true;
    public String type;
    public String iid;
    public int amount = 1;
    /**
     * Null means a fixed amount; set only by a range such as 1-4.
     */
    public Integer maxamount;
    public static Random rand = new Random();
    public static TypeManager types = MMOItems.plugin.getTypes();
    /*
    vanilla{id=материал}
    vanilla{id=материал} 4
    vanilla{id=материал} 1-4
    vanilla{id=материал} 4 0.4, шанс
    mmoitem{type=тип; id=айди} (вместо type= можно t=)
     */
    public ZItem (String spec){
        if(spec.matches("(.*)\\{(.*)")){//проверка на {
            if(spec.matches("(.*)\\}(.*)")){//проверка на }
                // Example: "vanilla{id=diamond} 1-4 0.4" gives ["vanilla", "id=diamond} 1-4 0.4"].
                String[] f_splited = spec.split("\\{");// f_splited[0] чё такое
                if(f_splited[0].equalsIgnoreCase("vanilla") || f_splited[0].equalsIgnoreCase("mmoitem")) {
                    // Continuing the example: ["id=diamond", " 1-4 0.4"].
                    String[] s_splited = f_splited[1].split("\\}");// s_splited[0] что дальше
                    String stats = s_splited[0];
                    // id= must open the stats or follow a semicolon or spaces, matched
                    // case-insensitively.
                    if(stats.matches("(?i)(.*)(;|^| +)id=(.*)")){
                        iid = doStat(stats,"id=");
                        if(s_splited.length > 1){
                            // The leading space gives ["", "1-4", "0.4"], so the example ends with
                            // amount 1, maxamount 4, chance 0.4.
                            String[] other = s_splited[1].split(" +");// [0] - пусто [1] - amount [2] - шанс
                            String colvo = other[1];
                            if (isNumeric(colvo)) {
                                amount = Integer.parseInt(colvo);
                            } else if(colvo.matches("(.*)-(.*)")) {
                                String[] amounts = colvo.split("-");
                                amount = Integer.parseInt(amounts[0]);
                                maxamount = Integer.parseInt(amounts[1]);
                            } else {
                                Bukkit.getConsoleSender().sendMessage("§4[huy] Ошибка загрузки предмета!!! Ошибка загрузки количества.");
                            }
                            if(other.length > 2) {//если больше двух эллементов значит указан шанс
                                chance = Double.parseDouble(other[2]);
                            }
                        }

                        if(f_splited[0].equalsIgnoreCase("mmoitem")){
                            is_vanilla = false;
                            if(!stats.matches("(?i)(.*)(;|^| +)(t=|type=)(.*)")){
                                Debuger.error("Не указано type mmo предмета!");
                            }
                            else{
                                type = doStat(stats, "(t=|type=)");
                                // Only the lookup is upper-cased; the field keeps the spelling as
                                // written until getMMOItem runs.
                                if(!types.has(type.toUpperCase())){
                                    Debuger.error("Указан несуществующий тип предмета!");
                                }
                            }
                        }
                    }
                    else{
                        Debuger.error("Не указано id предмета!");
                    }
                }
                else{
                    Debuger.error("Неверный тип предмета! ("+f_splited[0]+")");
                }
            }
            else{
                Debuger.error("Неверное определение предмета!");
            }
        }
        else{
            Debuger.error("Неверное определение предмета!");
        }
    }
    public ItemStack getItemStack(){
        if(is_vanilla){
            return getVanillaItem();
        }
        else{
            return getMMOItem();
        }
    }
    public ItemStack getVanillaItem(){
        // Stone is the result on every failure path below.
        ItemStack item = new ItemStack(Material.STONE);
        if(!is_vanilla) {
            Debuger.error("Этот предмет не ванильный! Получи камнем в ебало!");
            return item;
        }
        // iid is upper-cased in place, so "diamond" resolves to DIAMOND. A missing or unknown name
        // gives one stone.
        if(iid == null){
            return item;
        }
        iid = iid.toUpperCase();
        Material m = Material.getMaterial(iid);
        if(m==null){
            Debuger.error("Такого материала нет! Получи камнем в ебало!");
            return item;
        }
        item = new ItemStack(m);
        // Always the minimum amount; the range is applied only in howMatchDrop.
        item.setAmount(amount);
        return item;
    }
    public ItemStack getMMOItem(){
        ItemStack item = new ItemStack(Material.STONE);
        if(type == null || type.isEmpty()){//тип не задан - остаётся камень

        }
        else {
            // Both fields are upper-cased in place; a null result from MMOItems leaves the stone.
            type = type.toUpperCase();
            iid = iid.toUpperCase();
            ItemStack mmo_item = MMOItems.plugin.getItem(type, iid);
            if(mmo_item != null){
                item = mmo_item;
                item.setAmount(amount);
            }
        }
        return item;
    }
    /**
     * Returns the text after the key up to the next semicolon, or to the end. Example: stats
     * "type=sword; id=cutlass" with key "id=" gives "cutlass", and with "(t=|type=)" gives
     * "sword".
     */
    public String doStat(String stat_text,String key_regex) {
        if(stat_text.split("(?i)(;|^| +)"+key_regex)[1].matches("(?i)(.*);(.*)")){
            return stat_text.split("(?i)"+key_regex)[1].split(";")[0];
        }else {
            return stat_text.split("(?i)"+key_regex)[1];
        }
    }
    public boolean willdrop(){
        // True for rolls in (0, chance]; chance 0.4 passes for rolls up to 0.4, about 0.4% of
        // calls.
        double drop = rand.nextDouble(100);
        if(drop<=chance && drop>0){
            return true;
        }
        return false;
    }
    public int howMatchDrop(){
        if(maxamount==null){
            return amount;
        }else if(amount==maxamount){
            return amount;
        }else{
            // The upper bound is exclusive, hence +1: amount 1, maxamount 4 returns 1 to 4.
            return rand.nextInt(amount,maxamount+1);
        }
    }
    public Double getRawChance(){
        return chance;
    }
    private static boolean isNumeric(String text) {
        // Digits and dots only, so signed or empty text is not numeric.
        return text != null && text.matches("[0-9.]+");
    }
}
