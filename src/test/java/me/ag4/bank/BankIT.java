package me.ag4.bank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test acts as players do on the stand-in server that loaded the built jar; config.yml is the jar's. */
class BankIT {
    private static final String DEPOSIT = "[Alice] opens Bank Deposit";

    @TempDir
    Path folder;
    TestServer server;
    String started;

    @BeforeEach
    void start() throws Exception {
        server = new TestServer(folder);
        started = server.run();
        server.run("join Alice", "join Bob");
    }

    private String openDeposit() {
        return server.run("chat Alice /bank", "click Alice 11", "click Alice 11");
    }

    private void deposit(int money) {
        server.run("eco Alice " + money);
        openDeposit();
        server.run("click Alice 11");
    }

    @Test
    void startAndStop() {
        assertTrue(started.contains("Bank: Enable"), started);
        assertTrue(started.contains("Creator: AG4 | Version: 1.0 | Website: https://www.spigotmc.org"), started);
        assertFalse(started.contains("No Economy Found"), started);
        assertFalse(started.contains("No PlaceholderAPI Found!"), started);
        assertTrue(server.run("stop").contains("Bank: Disable"));
        assertEquals("0", server.saved("players.yml", "Players.Alice"));
        assertEquals("1", server.saved("levels.yml", "Levels.Bob"));
    }

    @Test
    void joinOpensAnEmptyAccountAtLevelOne() {
        String account = server.run("chat Alice /bank", "click Alice 11");
        assertTrue(account.contains("Level: 1"), account);
        assertTrue(account.contains("Info | Keep your money safe in the bank! | Money: $0 | Money limit: $1000"), account);
    }

    @Test
    void menusLeadEverywhereAndBack() {
        server.run("eco Alice 500");
        String bank = server.run("chat Alice /bank");
        assertTrue(bank.contains("[Alice] opens Bank\n"), bank);
        assertTrue(bank.contains("11 Bank Account | This bank account protect your money | ( You can't buy anything! ) | Money: $0"), bank);
        assertTrue(bank.contains("15 Personal Account | This personal account is not safety | ( you can buy anything ) | Money: $500"), bank);
        assertEquals("", server.run("click Alice 38", "click Alice 58"));
        server.run("click Alice 11", "chat Bob /bank", "click Bob 11");
        assertEquals("[Alice] drag cancelled\n", server.run("click Alice 38", "click Alice 40", "drag Alice"));
        server.run("click Alice 31");
        String[][] clicks = {{"11", "Bank Account"}, {"11", "Bank Deposit"}, {"31", "Bank Account"}, {"13", "Bank Upgrade"},
            {"31", "Bank Account"}, {"15", "Bank Withdraw"}, {"31", "Bank Account"}, {"31", "Bank"}};
        for (String[] click : clicks) {
            assertTrue(server.run("click Alice " + click[0]).contains("[Alice] opens " + click[1] + "\n"), click[1]);
        }
        assertTrue(server.run("click Alice 31").contains("[Alice] closes Bank"));
        assertTrue(server.run("click Alice 11").contains("Alice has no inventory open"));
    }

    @Test
    void depositAllAndHalf() {
        server.run("eco Alice 600");
        openDeposit();
        assertEquals("", server.run("click Alice 38", "click Alice 40"));
        String half = server.run("click Alice 13");
        assertTrue(half.contains("[Alice] BANK > $300 has been deposited successfully"), half);
        assertTrue(half.contains(DEPOSIT), half);
        assertTrue(server.run("click Alice 11").contains("[Alice] BANK > $300 has been deposited successfully"));
        assertEquals("600", server.saved("players.yml", "Players.Alice"));
        assertTrue(server.run("eco Alice 0").contains("Alice has $0.0"));
    }

    @Test
    void depositTypedAmount() {
        server.run("eco Alice 500");
        openDeposit();
        assertTrue(server.run("click Alice 15").contains("[Alice] BANK > Type the amount you want to deposit"));
        String typed = server.run("chat Alice 120");
        assertTrue(typed.contains("[Alice] BANK > $120 has been deposited successfully"), typed);
        assertFalse(typed.contains("<Alice>"), typed);
        assertTrue(typed.contains(DEPOSIT), typed);
        assertEquals("120", server.saved("players.yml", "Players.Alice"));
        assertTrue(server.run("eco Alice 0").contains("Alice has $380.0"));
    }

    @Test
    void withdrawAllAndHalf() {
        deposit(800);
        server.run("click Alice 31", "click Alice 15");
        assertEquals("", server.run("click Alice 38", "click Alice 40"));
        String half = server.run("click Alice 13");
        assertTrue(half.contains("[Alice] BANK > $400 has been withdrawn successfully"), half);
        assertTrue(half.contains("[Alice] opens Bank Withdraw"), half);
        assertTrue(server.run("click Alice 11").contains("[Alice] BANK > $400 has been withdrawn successfully"));
        assertEquals("0", server.saved("players.yml", "Players.Alice"));
        assertTrue(server.run("eco Alice 0").contains("Alice has $800.0"));
    }

    @Test
    void withdrawTypedAmount() {
        deposit(800);
        server.run("click Alice 31", "click Alice 15");
        assertTrue(server.run("click Alice 15").contains("[Alice] BANK > Type the amount you want to withdraw"));
        assertTrue(server.run("chat Alice 250").contains("[Alice] BANK > $250 has been withdrawn successfully"));
        assertEquals("550", server.saved("players.yml", "Players.Alice"));
        assertTrue(server.run("eco Alice 0").contains("Alice has $250.0"));
    }

    @Test
    void upgradeBuysTheNextLevel() {
        server.run("eco Alice 1500", "chat Alice /bank", "click Alice 11", "click Alice 13");
        assertEquals("", server.run("click Alice 39"));
        assertTrue(server.run("click Alice 12").contains("[Alice] Level-2 Purchased successfully"));
        assertTrue(server.run("eco Alice 0").contains("Alice has $500.0"));
        assertEquals("2", server.saved("levels.yml", "Levels.Alice"));
        String account = server.run("click Alice 31");
        assertTrue(account.contains("Level: 2"), account);
        assertTrue(account.contains("Money limit: $5000"), account);
    }

    @Test
    void deathGivesRatioOfPersonalMoneyToTheKiller() {
        server.run("eco Alice 1000");
        String death = server.run("die Alice Bob");
        assertTrue(death.contains("[Alice] BANK > You lost $100 of your personal money"), death);
        assertTrue(death.contains("[Bob] BANK > You got $100"), death);
        assertTrue(server.run("eco Alice 0").contains("Alice has $900.0"));
        assertTrue(server.run("eco Bob 0").contains("Bob has $100.0"));
    }

    @Test
    void placeholders() {
        server.run("eco Alice 1500", "chat Alice /bank", "click Alice 11", "click Alice 13", "click Alice 12");
        assertEquals("0 2\n", server.run("papi Alice %bank_money% %bank_level%"));
    }

    @Test
    void restartRestoresBankMoneyAndLevels() throws Exception {
        deposit(700);
        server.run("eco Alice 1000", "click Alice 31", "click Alice 13", "click Alice 12", "stop");
        server = new TestServer(folder);
        server.run("join Alice");
        assertEquals("700 2\n", server.run("papi Alice %bank_money% %bank_level%"));
    }

    @Test
    void depositOverTheLimitOrOfNothingIsRefused() {
        server.run("eco Alice 1500");
        openDeposit();
        assertTrue(server.run("click Alice 11").contains("[Alice] BANK > You only have $1000 space"));
        assertTrue(server.run("eco Alice 0").contains("Alice has $1500.0"));
        assertNull(server.saved("players.yml", "Players.Alice"));
        server.run("chat Bob /bank", "click Bob 11", "click Bob 11");
        assertTrue(server.run("click Bob 13").contains("[Bob] You cannot deposit $0"));
    }

    @Test
    void typedAmountsAreChecked() {
        server.run("eco Alice 500");
        openDeposit();
        server.run("click Alice 15");
        assertTrue(server.run("chat Alice abc").contains("[Alice] BANK > Please Type Numbers or type ## to cancel"));
        String command = server.run("chat Alice /bank");
        assertTrue(command.contains("[Alice] BANK > Please Type Numbers or type ## to cancel"), command);
        assertFalse(command.contains("opens"), command);
        assertTrue(server.run("chat Alice 501").contains("[Alice] BANK > You only have $500.0"));
        String cancel = server.run("chat Alice ##");
        assertTrue(cancel.contains("[Alice] BANK > Deposit canceled"), cancel);
        assertTrue(cancel.contains(DEPOSIT), cancel);
        assertTrue(server.run("chat Alice hi").contains("<Alice> hi"));
        server.run("click Alice 31", "click Alice 15", "click Alice 15");
        assertTrue(server.run("chat Alice 1").contains("[Alice] BANK > You only have $0"));
        assertTrue(server.run("chat Alice ##").contains("[Alice] BANK > Draw canceled"));
        assertTrue(server.run("eco Alice 0").contains("Alice has $500.0"));
    }

    @Test
    void upgradeNeedsTheMoneyAndTheLevelBefore() {
        server.run("eco Alice 999", "chat Alice /bank", "click Alice 11", "click Alice 13");
        assertTrue(server.run("click Alice 12").contains("[Alice] BANK > You only have 999.0$"));
        server.run("eco Alice 20000");
        assertEquals("", server.run("click Alice 14"));
        assertEquals("1\n", server.run("papi Alice %bank_level%"));
    }

    @Test
    void deathUnderTenDollarsLosesNothing() {
        server.run("eco Alice 9");
        assertFalse(server.run("die Alice Bob").contains("You lost"));
        assertTrue(server.run("eco Alice 0").contains("Alice has $9.0"));
    }
}
