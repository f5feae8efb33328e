// Stand-in for Vault's Permission service; hFactory only looks it up, calling none of its members.
package net.milkbowl.vault.permission;

public abstract class Permission {
}
