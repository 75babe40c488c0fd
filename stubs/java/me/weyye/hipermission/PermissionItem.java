// Stand-in for HiPermission (device permissions: not served by any registry): one permission to ask for, with its label and icon.
package me.weyye.hipermission;

public class PermissionItem {

    final String permission;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
    }
}
