// Stand-in for HiPermission (device permissions: not served by any registry): the outcome of a permission request.
package me.weyye.hipermission;

public interface PermissionCallback {

    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
