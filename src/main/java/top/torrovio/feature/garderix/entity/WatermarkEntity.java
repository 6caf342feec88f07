/*
 * Holds the text used for a watermark: a person's name, a company, a module name and a project
 * name. It also holds a flag that says whether the module name is shown. There are only getters
 * and setters and no other logic.
 */
package top.torrovio.feature.garderix.entity;

public class WatermarkEntity {

    /**
     * 是否显示模块名
     */
    public boolean showModuleName;
    /**
     * 名字
     */
    public String name;
    /**
     * 公司
     */
    public String company;
    /**
     * 模块名称
     */
    public String moduleName;
    /**
     * 项目名称
     */
    public String projectName;

    public boolean isShowModuleName() {
        return showModuleName;
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setShowModuleName(boolean showModuleName) {
        this.showModuleName = showModuleName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
