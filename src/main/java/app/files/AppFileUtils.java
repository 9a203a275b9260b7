package app.files;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.os.Build;

import app.text.StringDecoder;

import com.welvavio.ql.model.AppFileModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public class AppFileUtils {

    public static ArrayList<AppFileModel> getRecentlyUsedApps(Context context) {
        ArrayList<AppFileModel> appList = new ArrayList<>();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UsageStatsManager usm = (UsageStatsManager) context.getSystemService(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));

                Calendar calendar = Calendar.getInstance();
                long endTime = calendar.getTimeInMillis();
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                long startTime = sdf.parse(StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                ).getTime();

                List<UsageStats> stats = new ArrayList<>(usm.queryAndAggregateUsageStats(startTime, endTime).values());

                if (stats != null && stats.size() > 0) {
                    // Use HashSet to keep track and avoid adding duplicate models
                    HashSet<String> addedPackageNames = new HashSet<>();

                    for (UsageStats usageStats : stats) {
                        try {
                            if (addedPackageNames.add(usageStats.getPackageName())) {
                                // Fetch app information
                                PackageManager pm = context.getPackageManager();
                                PackageInfo packageInfo = pm.getPackageInfo(usageStats.getPackageName(), 0);
                                AppFileModel appFileModel = createAppFileModel(context, pm, packageInfo,
                                        packageInfo.firstInstallTime, usageStats.getLastTimeUsed());
                                if (appFileModel != null) {
                                    appList.add(appFileModel);
                                }
                            }
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sort by data and cache
        Collections.sort(appList, new Comparator<AppFileModel>() {
            public int compare(AppFileModel o1, AppFileModel o2) {
                return (Long.valueOf(o2.getCache()+o2.getData()).compareTo(o1.getCache() +o1.getData()));
            }
        });
        return appList;
    }

    public static AppFileModel createAppFileModel(Context context, PackageManager pm, PackageInfo packageInfo,
                                                   Long first, Long used) {
        try {
            // Skip system apps
            if (isSystemApp(packageInfo)) {
                return null;
            }

            if (used == null || (used < first)){
                return null;
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            String firstTime = dateFormat.format(new Date(first));
            if(firstTime.contains(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ))){
                return null;
            }
            String useTime = dateFormat.format(new Date(used));
            if(useTime.contains(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ))){
                return null;
            }

            AppFileModel appFileModel = new AppFileModel();
            // Fetch app icon, name, and package name
            Drawable icon = packageInfo.applicationInfo.loadIcon(pm);
            String appName = packageInfo.applicationInfo.loadLabel(pm).toString();
            String packageName = packageInfo.packageName;

            appFileModel.setIcon(icon);
            appFileModel.setName(appName);
            appFileModel.setPkg(packageName);
            appFileModel.setFirstInstall(first);
            appFileModel.setRecentUse(used);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Query storage stats
                StorageStatsManager storageStatsManager = (StorageStatsManager)
                        context.getSystemService(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                ApplicationInfo applicationInfo = pm.getApplicationInfo(packageInfo.packageName, 0);
                StorageStats storageStat = storageStatsManager.queryStatsForUid(applicationInfo.storageUuid, applicationInfo.uid);
                // Fetch app cache size
                appFileModel.setCache(storageStat.getCacheBytes());
                appFileModel.setData(storageStat.getDataBytes());
            } else {
                PackageManager.class
                        .getDeclaredMethod(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                                String.class, IPackageStatsObserver.class)
                        .invoke(pm, packageInfo.applicationInfo.packageName, new IPackageStatsObserver.Stub(){
                            @Override
                            public void onGetStatsCompleted(PackageStats packageStats, boolean succeeded) {
                                // Set the data and cache with the fetched values
                                appFileModel.setCache(packageStats.cacheSize);
                                appFileModel.setData(packageStats.dataSize);
                            }
                        });
            }


            return appFileModel;
        }
        catch (Exception e){

        }
        return null;
    }

    public static ArrayList<AppFileModel> getAppsUsedWithinMonth(Context context) {
        ArrayList<AppFileModel> appList = new ArrayList<>();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UsageStatsManager usm = (UsageStatsManager) context.getSystemService(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));

                Calendar calendar = Calendar.getInstance();
                long endTime = calendar.getTimeInMillis();
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));

                long startTime = sdf.parse(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                ).getTime();

                calendar.add(Calendar.DATE, -30);
                long oneMonthAgoTime = calendar.getTimeInMillis();

                List<UsageStats> stats = new ArrayList<>(usm.queryAndAggregateUsageStats(startTime, endTime).values());

                if (stats != null && stats.size() > 0) {
                    // Use HashSet to keep track and avoid adding duplicate models
                    HashSet<String> addedPackageNames = new HashSet<>();

                    for (UsageStats usageStats : stats) {
                        try {
                            // Only apps last used more than 30 days ago
                            if (usageStats.getLastTimeUsed() < oneMonthAgoTime) {
                                if (addedPackageNames.add(usageStats.getPackageName())) {
                                    // Fetch app information
                                    PackageManager pm = context.getPackageManager();
                                    PackageInfo packageInfo = pm.getPackageInfo(usageStats.getPackageName(), 0);
                                    AppFileModel appFileModel = createAppFileModel(context, pm, packageInfo, packageInfo.firstInstallTime, usageStats.getLastTimeUsed());
                                    if (appFileModel != null) {
                                        appList.add(appFileModel);
                                    }
                                }
                            }
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sort by most recent use, newest first
        Collections.sort(appList, new Comparator<AppFileModel>() {
            public int compare(AppFileModel o1, AppFileModel o2) {

                return (Long.valueOf(o2.getRecentUse()).compareTo(o1.getRecentUse()));
            }
        });
        return appList;
    }

    public static List<AppFileModel> getUserInstalledApps(Context mContext) {
        List<AppFileModel> userInstalledApps = new ArrayList<>();
        PackageManager packageManager = mContext.getPackageManager();
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);

        for (int i = 0; i < packageInfoList.size(); i++) {
            PackageInfo packageInfo = packageInfoList.get(i);
            if (((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) &&
                    ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) &&
                    ((packageInfo.applicationInfo.flags & 0x200000) == 0)) {
                // Not a system app; skip this app itself
                if(!packageInfo.packageName.equals(mContext.getPackageName())) {
                    AppFileModel bean = new AppFileModel();

                    Drawable icon = packageInfo.applicationInfo.loadIcon(packageManager);
                    String appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                    String packageName = packageInfo.packageName;

                    bean.setIcon(icon);
                    bean.setName(appName);
                    bean.setPkg(packageName);
                    bean.setSelect(true);

                    bean.setFirstInstall(packageInfo.firstInstallTime);
                    bean.setRecentUse(packageInfo.lastUpdateTime);
                    userInstalledApps.add(bean);
                }
            }
        }
        // Sort by most recent use, newest first
        Collections.sort(userInstalledApps, new Comparator<AppFileModel>() {
            public int compare(AppFileModel o1, AppFileModel o2) {
                return (Long.valueOf(o2.getRecentUse()).compareTo(o1.getRecentUse()));
            }
        });
        if(userInstalledApps.size()>12){
            Random random = new Random();
            int extra = random.nextInt(3); // generates a random number between 0 and 2
            int count = 8 + extra; // generates a random number between 8 and 10
            return userInstalledApps.subList(0,count);
        }
        return userInstalledApps;
    }

    public static boolean isSystemApp(PackageInfo pfInfo) {
        return (pfInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

}
